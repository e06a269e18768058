package jimena.analysis2;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.libs.MathLib;

/**
 * The value and total centrality of a set of nodes perturbed together.
 */
public class Cooperativity {
	/**
	 * The second run's start redraws every listed node, all to one shared value when coupled.
	 */
	public static double valueCentrality(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters, boolean coupled, int[] nodes) {
		// The mean over all nodes, the listed ones included; one node with coupled false gives
		// FunctionsAnalysis.valueCentrality.
		return MathLib.average(FunctionsAnalysis.valueDifferences(network, simulations, parameters, coupled, nodes));
	}

	/**
	 * The outgoing inputs of all listed nodes are null-mutated together in the second run.
	 */
	public static double totalCentrality(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters, int[] nodes) {
		// The mean over all nodes, the listed ones included; mutating nodes together need not
		// equal the sum of their single centralities.
		return MathLib.average(FunctionsAnalysis.totalDifferences(network, simulations, parameters, nodes));
	}
}
