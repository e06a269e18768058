/*
 * Computes value centrality for every node of the Th network from 2000 SQUAD simulations and
 * prints each value on its own line. It then prints one line per unordered node pair. Each line
 * holds the indices and names, the two single centralities, and the pair's cooperativity computed
 * with the boolean flag false and then true.
 */
package diss;

import java.io.File;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class Cooperativity {
	
	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Th/Th 2010 Version corrected layouted loops.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		int simulations = 2000;
		
	
		double[] vcs = new double[network.size()];
		for (int i = 0; i < network.size(); i++) {
			try {
				// If this throws, vcs[i] stays 0.0 and no line is printed for that node, so the
				// list can be shorter than the node count.
				vcs[i] = FunctionsAnalysis.valueCentrality(network, i, simulations, parameters);
				System.out.println(vcs[i]);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < network.size(); i++)
			for (int j = 0; j < i; j++){
				// These are reset for each pair, so a failed call prints 0.0 rather than the
				// previous pair's value.
				double vcNode1 = 0.0,vcNode2=0.0,coop=0.0,coopCoupled=0.0;
				try {
					vcNode1 = vcs[i];
					vcNode2 = vcs[j];
					coop = jimena.analysis2.Cooperativity.valueCentrality(network, simulations, parameters, false, new int[]{i,j});
					coopCoupled = jimena.analysis2.Cooperativity.valueCentrality(network, simulations, parameters, true, new int[]{i,j});
				}
				catch(Exception e){
					e.printStackTrace();
				}
				System.out.println(i+"\t"+network.getNodeNames()[i]+"\t"+j+"\t"+network.getNodeNames()[j]+"\t"+vcNode1+"\t"+vcNode2+"\t"+coop+"\t"+coopCoupled);
			}
	}
	
}
