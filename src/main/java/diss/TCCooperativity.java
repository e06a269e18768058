/*
 * Computes total centrality for every node of the Chondrocyte network from 10,000 SQUAD
 * simulations and prints each value. It then prints one line for each node pair that includes
 * extPTHrP. Each line holds the names, both single centralities and the pair's cooperativity total
 * centrality.
 */
package diss;

import java.io.File;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class TCCooperativity {
	
	
	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Chondrocyte/Chondrocyte.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		int simulations = 10000;
		
	
		double[] vcs = new double[network.size()];
		for (int i = 0; i < network.size(); i++) {
			try {
				// A node whose call throws keeps 0.0 in vcs, and that 0.0 later appears in its
				// pair lines.
				vcs[i] = FunctionsAnalysis.totalCentrality(network, i, simulations, parameters);
				System.out.println(vcs[i]);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		for (int i = 0; i < network.size(); i++)
			for (int j = 0; j < i; j++) {
				// The lookup is repeated in every inner iteration and returns the same index each
				// time. The test keeps only pairs containing extPTHrP, so n nodes give n−1 lines.
				int extpthrp = network.getNodeIndexByName("extPTHrP");
			
				if (i == extpthrp  || j == extpthrp){
				
					// These are preset to 0.0, so a failed cooperativity call still prints a line,
					// with zero in that column.
					double vcNode1 = 0.0,vcNode2=0.0,coop=0.0;
					try {
						vcNode1=vcs[i];
						vcNode2=vcs[j];
						coop=jimena.analysis2.Cooperativity.totalCentrality(network, simulations, parameters, new int[]{i,j});
					}
					catch(Exception e){
						e.printStackTrace();
					}
					System.out.println(i+"\t"+network.getNodeNames()[i]+"\t"+j+"\t"+network.getNodeNames()[j]+"\t"+vcNode1+"\t"+vcNode2+"\t"+coop);
				}
			}
	}
}
