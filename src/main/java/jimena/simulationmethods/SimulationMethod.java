package jimena.simulationmethods;

import jimena.binaryrn.NetworkConnection;
import jimena.binaryrn.NetworkNode;
import jimena.binaryrn.RegulatoryNetwork;

/**
 * A continuous simulation method: it gives each node's time derivative, and classical fourth-order
 * Runge-Kutta steps advance all nodes together until the run converges.
 */
public abstract class SimulationMethod {
	/**
	 * The time derivative of the node at the values, where the node's inputs that are not
	 * null-mutated come from sources, activate where activating is set and have the SQUAD weights.
	 */
	protected abstract double derivative(double[] values, int node, int[] sources, boolean[] activating, double[] weights);

	/**
	 * Runs the network from start with steps of size dt until, over minSteps steps, no node has
	 * moved more than maxDiff from its value at the start of that window, and returns the values
	 * then; null when maxSteps steps pass first. The fixed node (-1 for none) keeps its start value.
	 */
	public double[] stableSteadyState(RegulatoryNetwork network, double[] start, int fixedNode, double dt, long maxSteps, double maxDiff, long minSteps) {
		int n = network.size();
		int[][] sources = new int[n][];
		boolean[][] activating = new boolean[n][];
		double[][] weights = new double[n][];
		// Inputs are copied once into compact arrays without the mutated ones, so weights changed
		// during a run have no effect on it.
		for (int i = 0; i < n; i++) {
			NetworkNode node = network.getNetworkNodes()[i];
			NetworkConnection[] connections = node.getConnections();
			int count = 0;
			for (int j = 0; j < connections.length; j++)
				if (!node.isNullMutated(j))
					count++;
			sources[i] = new int[count];
			activating[i] = new boolean[count];
			weights[i] = new double[count];
			// k advances only over kept inputs, preserving input order.
			for (int j = 0, k = 0; j < connections.length; j++)
				if (!node.isNullMutated(j)) {
					sources[i][k] = connections[j].getSource();
					activating[i][k] = connections[j].isActivating();
					weights[i][k++] = node.getSQUADWeights()[j];
				}
		}

		// The start is copied, so the caller's array is never changed; window holds the values
		// when the current stability window began.
		double[] x = start.clone(), window = start.clone(), stage = new double[n];
		double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n];
		long windowStart = 0;
		for (long step = 1; step <= maxSteps; step++) {
			// A classical fourth-order Runge-Kutta step: slopes at the start, twice at the half
			// step, once at the full step.
			derivatives(x, sources, activating, weights, fixedNode, k1);
			for (int i = 0; i < n; i++)
				stage[i] = x[i] + dt / 2 * k1[i];
			derivatives(stage, sources, activating, weights, fixedNode, k2);
			for (int i = 0; i < n; i++)
				stage[i] = x[i] + dt / 2 * k2[i];
			derivatives(stage, sources, activating, weights, fixedNode, k3);
			for (int i = 0; i < n; i++)
				stage[i] = x[i] + dt * k3[i];
			derivatives(stage, sources, activating, weights, fixedNode, k4);
			for (int i = 0; i < n; i++)
				x[i] += dt / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);

			// Comparing with the window's first values, not the previous step, lets slow drift
			// over many steps still reset the window.
			for (int i = 0; i < n; i++)
				if (Math.abs(x[i] - window[i]) > maxDiff) {
					System.arraycopy(x, 0, window, 0, n);
					windowStart = step;
					break;
				}
			// With minSteps = 14 and no reset since step 20, the run returns at step 34; minSteps
			// = 0 returns after the first step.
			if (step - windowStart >= minSteps)
				return x;
		}
		return null;
	}

	private void derivatives(double[] values, int[][] sources, boolean[][] activating, double[][] weights, int fixedNode, double[] result) {
		for (int i = 0; i < values.length; i++)
			result[i] = i == fixedNode ? 0 : derivative(values, i, sources[i], activating[i], weights[i]);
	}
}
