/*
 * Loads the Th network and prints a tab-separated header of node names. It then repeats three
 * directional value centrality calls ten times, each using 10,000 SQUAD simulations at 0.06. The
 * calls are for IFNg alone (tag 1), IL4 alone (tag 2) and both nodes together (tag 3), and each
 * vector prints as one row.
 */
package diss;

import java.io.File;

import jimena.analysis2.CoopDirectionalValueCentrality;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class CoopVCSingle {
	public static void main(String[] args) throws Exception{
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Th/Th 2010 Version corrected layouted loops.graphml"));

		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.06);
	
		int simulations = 10000;

		for (String s : network.getNodeNames())
			System.out.print(s+"\t");
		System.out.println();

		int node1 = network.getNodeIndexByName("IFNg");
		int node2 = network.getNodeIndexByName("IL4");
		
		for (int i = 0; i < 10; i++) {
			// Each row begins with its tag, so values sit one column to the right of the header
			// names.
			System.out.print("1\t");
			printArray(CoopDirectionalValueCentrality.valueCentralityVector(network,simulations, parameters, node1));
			System.out.print("2\t");
			printArray(CoopDirectionalValueCentrality.valueCentralityVector(network,simulations, parameters, node2));
			System.out.print("3\t");
			printArray(CoopDirectionalValueCentrality.valueCentralityVector(network,simulations, parameters, node1, node2));
		}
	}
	
	/**
	 * Prints each value followed by a tab, including after the last one, then ends the line.
	 */
	public static void printArray(double[] values) {
		for (double value : values)
			System.out.print(value+"\t");
		System.out.println();
	}

	
}
