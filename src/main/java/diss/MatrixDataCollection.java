/*
 * Draws random networks without end and analyses each one. Each network has 15 nodes, 25
 * connections, 2 cycles and input loops, made by the ER or SF generator with equal chance. For
 * each network it computes every node's total centrality from 2000 SQUAD simulations at 0.05. It
 * then prints, for each unordered pair, the indices, both centralities and the pair's
 * cooperativity total centrality.
 */
package diss;

import jimena.analysis.FunctionsAnalysis;
import jimena.analysis.NetworkGenerator;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class MatrixDataCollection {
	public static void main(String[] args) throws Exception {
		int simulations = 2000;

		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		// The bound of 10^9 repetitions means the run lasts until it is stopped, and any exception
		// ends main because nothing here catches it.
		for (int reps = 0; reps < 1000000000; reps++) {
			boolean erOrSf = Math.random() < 0.5;
			int size = 15;
			int connections = 25;
			int cycles = 2;
			double act = 0.5;
			boolean inputLoops = true;
			RegulatoryNetwork network;
			if (erOrSf)
				network = NetworkGenerator.constructERnetwork(size, connections, cycles, inputLoops,act);
			else
				network = NetworkGenerator.constructSFnetwork(size, connections, cycles,inputLoops,act);
			// A null from the generator skips this round, and the next round draws a fresh
			// network.
			if (network != null) {
				double[] centralities = new double[network.size()];
				for (int i = 0; i < network.size(); ++i) {
					centralities[i] = FunctionsAnalysis.totalCentrality(network, i, simulations,parameters);
					if (Double.isNaN(centralities[i])) {
						
					}
				}
				// The condition j < i prints each unordered pair once, so a 15-node network gives
				// 105 lines.
				for (int i = 0; i < network.size(); ++i)
					for (int j = 0; j < i; ++j)
						System.out.println(i+"\t"+j+"\t"+centralities[i]+"\t"+centralities[j]+"\t"+jimena.analysis2.Cooperativity.totalCentrality(network,simulations,parameters,new int[]{i,j}));
			}
		}
	}
}
