package jimena.simulationmethods;

/**
 * The normalized HillCube: each input value passes a normalized Hill function (n = 3, k = 0.5), and
 * the node's Boolean rule, made continuous by multilinear interpolation, is the level the node
 * relaxes to.
 */
public class NormalizedHillCubeMethod extends SimulationMethod {
	/**
	 * k^n with k = 0.5 and n = 3.
	 */
	private static final double K_N = 0.5 * 0.5 * 0.5;

	@Override
	protected double derivative(double[] values, int node, int[] sources, boolean[] activating, double[] weights) {
		// A node without inputs decays toward 0, like the off Boolean rule.
		if (sources.length == 0)
			return -values[node];
		double notActivated = 1, notInhibited = 1;
		boolean hasActivators = false;
		for (int k = 0; k < sources.length; k++) {
			double v = values[sources[k]];
			// Scaling by 1 + K_N gives hill(0) = 0 and hill(1) = 1; v = 0.5 gives 0.125 / 0.25 *
			// 1.125 = 0.5625.
			double hill = v * v * v / (v * v * v + K_N) * (1 + K_N);
			if (activating[k]) {
				hasActivators = true;
				notActivated *= 1 - hill;
			} else
				notInhibited *= 1 - hill;
		}
		// Activators combine as OR and inhibitors as AND NOT, as in the Boolean rule; with no
		// activators only the inhibitors count.
		return (hasActivators ? 1 - notActivated : 1) * notInhibited - values[node];
	}
}
