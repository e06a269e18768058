package jimena.libs;

import java.util.List;

/**
 * Comparisons of sets of discrete steady states.
 */
public class SSSLib {
	/**
	 * Per node, how much two sets of states differ: each state of one set is matched with the
	 * state of the other that differs in the fewest nodes, the node-wise differences are averaged
	 * over the first set, and the two directions are averaged.
	 */
	public static double[] byteSetDifferenceSingle(List<byte[]> s1, List<byte[]> s2) {
		// Adding both directions makes the result the same with s1 and s2 swapped.
		double[] result = closestDifferences(s1, s2);
		MathLib.addDoubleArraysUnchecked(result, closestDifferences(s2, s1));
		MathLib.divideDoubleArraysUnchecked(result, 2);
		return result;
	}

	private static double[] closestDifferences(List<byte[]> from, List<byte[]> to) {
		// Both sets must be non-empty: an empty from throws here, and an empty to leaves closest
		// null.
		double[] result = new double[from.get(0).length];
		for (byte[] state : from) {
			byte[] closest = null;
			int fewest = Integer.MAX_VALUE;
			for (byte[] other : to) {
				int differing = 0;
				for (int i = 0; i < state.length; i++)
					if (state[i] != other[i])
						differing++;
				// Strictly fewer, so on a tie the earliest state of to is kept.
				if (differing < fewest) {
					fewest = differing;
					closest = other;
				}
			}
			for (int i = 0; i < state.length; i++)
				result[i] += Math.abs(state[i] - closest[i]);
		}
		MathLib.divideDoubleArraysUnchecked(result, from.size());
		return result;
	}
}
