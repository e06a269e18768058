package jimena.libs;

/**
 * Arithmetic on double arrays; the unchecked operations do not compare lengths.
 */
public class MathLib {
	public static double sum(double[] values) {
		double sum = 0;
		for (double value : values)
			sum += value;
		return sum;
	}

	public static double average(double[] values) {
		// An empty array gives 0.0 / 0, i.e. NaN.
		return sum(values) / values.length;
	}

	public static double dotProductUnchecked(double[] a, double[] b) {
		double result = 0;
		// b needs at least a.length entries; any extra ones are ignored.
		for (int i = 0; i < a.length; i++)
			result += a[i] * b[i];
		return result;
	}

	/**
	 * a[i] += b[i] in place.
	 */
	public static void addDoubleArraysUnchecked(double[] a, double[] b) {
		// a's length decides: a shorter b throws and extra entries of b are ignored.
		for (int i = 0; i < a.length; i++)
			a[i] += b[i];
	}

	/**
	 * a[i] /= divisor in place.
	 */
	public static void divideDoubleArraysUnchecked(double[] a, double divisor) {
		// A divisor of 0 yields infinities, or NaN for zero entries.
		for (int i = 0; i < a.length; i++)
			a[i] /= divisor;
	}
}
