/*
 * For each Chondrocyte node pair that includes extPTHrP, computes both single total centralities
 * and the pair's cooperativity total centrality ten times, from 2500 SQUAD simulations. Each
 * repetition prints one line, adding the sum of the singles and the ratio of cooperativity to that
 * sum.
 */
package diss;

import java.io.File;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class TCCooperativityWithAccuracy {
	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Chondrocyte/Chondrocyte.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		int simulations = 2500;
		
	
		double[] vcs = new double[network.size()];
		
		for (int i = 0; i < network.size(); i++)
			for (int j = 0; j < i; j++) {
				int extpthrp = network.getNodeIndexByName("extPTHrP");
			
				if (i == extpthrp  || j == extpthrp){
					// All three values are recomputed in every repetition, so each line is one
					// complete fresh sample.
					for (int k = 0; k < 10; k++)
						try {
							double vcNode1 = FunctionsAnalysis.totalCentrality(network, i, simulations, parameters);
							double vcNode2 = FunctionsAnalysis.totalCentrality(network, j, simulations, parameters);
							double coop=jimena.analysis2.Cooperativity.totalCentrality(network, simulations, parameters, new int[]{i,j});
							double sum = vcNode1+vcNode2;
							// For example, singles 0.2 and 0.3 with coop 0.6 give sum 0.5 and
							// ratio 1.2, while a zero sum gives NaN or infinity.
							double ratio = coop/sum;
							System.out.println(i+"\t"+network.getNodeNames()[i]+"\t"+j+"\t"+network.getNodeNames()[j]+"\t"+vcNode1+"\t"+vcNode2+"\t"+coop+" \t"+sum+" \t"+ratio);
					}
					catch(Exception e){
						// An exception drops only that repetition's line, and the loop moves on to
						// the next k.
						e.printStackTrace();
					}
				
				}
			}
	}
}
