package jimena.analysis2;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;

/**
 * Which way a set of nodes pushes the others: the listed nodes start at 1 in one run and at 0 in
 * the other.
 */
public class CoopDirectionalValueCentrality {
	/**
	 * Entry j is the mean of x_j - x'_j; positive means the set pushes j up.
	 */
	public static double[] valueCentralityVector(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters, int... nodes) {
		// Not squared, so effects of opposite sign over different starts cancel; the listed nodes'
		// own entries are included.
		return FunctionsAnalysis.pairedDifferences(network, network, simulations, parameters, start -> {
			for (int node : nodes)
				start[node] = 1;
		}, start -> {
			for (int node : nodes)
				start[node] = 0;
		}, false);
	}
}
