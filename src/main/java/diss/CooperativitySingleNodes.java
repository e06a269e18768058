/*
 * Measures cooperativity for the IFNg and IL4 pair of the Th network 100 times, from 2000 SQUAD
 * simulations at 0.05. Each round computes it with the flag false and then true and prints one
 * tab-separated line.
 */
package diss;

import java.io.File;
import java.util.ArrayList;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class CooperativitySingleNodes {
	
	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Th/Th 2010 Version corrected layouted loops.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		int simulations = 2000;
		
		// Each index pair added to this list gets its own 100 rounds.
		ArrayList<int[]> pairs = new ArrayList<int[]>();
		pairs.add(new int[]{network.getNodeIndexByName("IFNg"),network.getNodeIndexByName("IL4")});
	
		for (int[] pair : pairs){
			for (int z = 0; z < 100; z++) {
				int i = pair[0];
				int j = pair[1]; 
				// vcNode1 and vcNode2 are never assigned here, so columns five and six always
				// print 0.0. This keeps the same eight columns as the pair output in
				// Cooperativity.
				double vcNode1 = 0.0, vcNode2=0.0, coop = 0.0, coopCoupled = 0.0;
				try {
					coop = jimena.analysis2.Cooperativity.valueCentrality(network, simulations, parameters, false, new int[]{i,j});
					coopCoupled = jimena.analysis2.Cooperativity.valueCentrality(network, simulations, parameters, true, new int[]{i,j});
				}
				catch(Exception e){
					// A failed call leaves coop or coopCoupled at 0.0 for that round, and the loop
					// continues.
					e.printStackTrace();
				}
				System.out.println(i+"\t"+network.getNodeNames()[i]+"\t"+j+"\t"+network.getNodeNames()[j]+"\t"+vcNode1+"\t"+vcNode2+"\t"+coop+"\t"+coopCoupled);
			}
		}	
	}
}
