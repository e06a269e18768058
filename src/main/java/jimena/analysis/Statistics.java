package jimena.analysis;

import jimena.libs.MathLib;

/**
 * Statistics of centrality vectors.
 */
public class Statistics {
	/**
	 * The Gini coefficient: the sum of |v_i - v_j| over all pairs, divided by 2 n^2 mean(v).
	 */
	public static double gini(double[] values) {
		double sum = 0;
		for (double a : values)
			for (double b : values)
				sum += Math.abs(a - b);
		// Each pair counts in both orders, which the factor 2 offsets.
		return sum / (2.0 * values.length * values.length * MathLib.average(values));
	}
}
