/*
 * Measures which way one node pushes the others by passing it as a one-node set to the cooperative
 * version.
 */
package jimena.analysis2;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;

/**
 * Which way a single node pushes the others.
 */
public class DirectionalValueCentrality {
	/**
	 * Entry j is NaN when no pair of runs converges.
	 */
	public static double[] valueCentralityVector(RegulatoryNetwork network, int node, int simulations, ConvergenceParameters parameters) {
		return CoopDirectionalValueCentrality.valueCentralityVector(network, simulations, parameters, node);
	}
}
