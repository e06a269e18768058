/*
 * Tests how total centrality responds to perturbed SQUAD weights. It builds 50 random 8-node,
 * 15-connection SF networks and clones each one. It then scales every weight of the clone by a
 * random factor and computes each node's total centrality from 1000 SQUAD simulations in both
 * networks. Each line prints the original value, the perturbed value, their absolute difference
 * and diff.
 */
package diss;

import jimena.analysis.FunctionsAnalysis;
import jimena.analysis.NetworkGenerator;
import jimena.binaryrn.NetworkNode;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class VariationOfParameters {


	
	public static void main(String[] args) {
		RegulatoryNetwork network;
	
		
		
		try {
			network = new RegulatoryNetwork();
			int simulations = 1000;
			
			ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.06);
			// The start equals the bound, so this loop runs only once, with diff = 1.0.
			for (double diff = 1.0; diff <= 1.0; diff += 0.05) {
				for (int i = 0; i < 50; i++) {	
					network = NetworkGenerator.constructSFnetwork(8, 15, 0, true,0.5);
					RegulatoryNetwork diffNet = network.cloneClean();
					for (NetworkNode n : diffNet.getNetworkNodes())	
						for (int j = 0; j < n.getSQUADWeights().length; j++)
							n.getSQUADWeights()[j] *= 1-0.5*diff+diff*Math.random();
					for (int j = 0; j < network.size(); j++) {
						double var = FunctionsAnalysis.totalCentrality(diffNet, j, simulations, parameters);
						double orig = FunctionsAnalysis.totalCentrality(network, j, simulations, parameters);
						System.out.println(orig+"\t"+var+"\t"+Math.abs(orig-var)+"\t"+diff);
					}
				}
		}
	} catch (Exception e) {
		// A single try wraps every loop, so the first exception ends all remaining rounds.
		e.printStackTrace();
	}
	}
}
