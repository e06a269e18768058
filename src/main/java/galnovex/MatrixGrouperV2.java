/*
 * Searches for the order of matrix indices whose chain of consecutive entries in diff has the
 * smallest sum. findPermutation grows a partial order one index at a time and uses bubble to try
 * the nearest remaining indices first. It drops any branch whose partial sum from score already
 * reaches the best total found so far. The static counter records how many times score ran.
 */
package galnovex;

import java.util.Arrays;

public class MatrixGrouperV2
{
	/**
	 * Incremented by every score call, including the calls made for printing and pruning; nothing
	 * here resets it.
	 */
	public static int counter = 0;

	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problems: \n\tThe constructor ConvergenceComparator(int, ConvergenceParameters) is undefined\n\tThe method totalCentralityMatrix(RegulatoryNetwork, int, ConvergenceParameters) in the type FunctionsAnalysis is not applicable for the arguments (RegulatoryNetwork, ConvergenceComparator)\n");
	}

	public static int[] list(int size)
	{
		int[] result = new int[size];

		for (int i = 0; i < size; i++)
		{
			result[i] = i;
		}

		return result;
	}

	public static void printMatrix(double[][] matrix)
	{
		for (int i = 0; i < matrix.length; i++)
		{
			for (int j = 0; j < matrix[i].length; j++)
			{
				System.out.print(matrix[i][j] + "\t");
			}

			System.out.print("\n");
		}
	}

	static int[] addToArray(int[] array, int value)
	{
		int[] result = Arrays.copyOf(array, array.length + 1);
		result[array.length] = value;
		return result;
	}

	/**
	 * pos must lie in 0..length-1; for example {4,6,9} with pos 1 gives {4,9}.
	 */
	static int[] removeFromArray(int[] array, int pos)
	{
		int[] result = new int[array.length - 1];

		System.arraycopy(array, 0, result, 0, pos);
		System.arraycopy(array, pos + 1, result, pos, array.length - pos - 1);

		return result;
	}

	/**
	 * Sorts source ascending in place and mirrors each swap in target, so target[i] stays paired
	 * with source[i]; the loop bound comes from target.
	 */
	static void bubble(int[] target, double[] source)
	{
		boolean changeHasHappened = true;

		while (changeHasHappened)
		{
			changeHasHappened = false;

			for (int i = 0; i < target.length - 1; i++)
			{
				if (source[i] > source[i + 1])
				{
					changeHasHappened = true;

					double temp1 = source[i];
					source[i] = source[i + 1];
					source[i + 1] = temp1;

					int temp2 = target[i];
					target[i] = target[i + 1];
					target[i + 1] = temp2;
				}
			}
		}
	}

	public static PermutResult findPermutation(int[] order, int[] colsLeft, double[][] diff, double curMin)
	{

		System.out.println(Arrays.toString(order) + ": " + score(order, diff) + ": " + curMin);

		if (colsLeft.length == 0)
		{
			double score = score(order, diff);

			if (score < curMin)
				return new PermutResult(order, score(order, diff));
			else
				return null;
		}

		// following the line if applicable
		if (score(order, diff) >= curMin)
		{
			// Pruning is exact only when extending an order cannot lower its sum, as with a diff
			// that has no negative entries.
			return null;
		}

		// try continuations of the line
		PermutResult result = null;

		if (order.length != 0)
		{
			double[] diffs = new double[colsLeft.length];

			for (int i = 0; i < colsLeft.length; i++)
			{
				diffs[i] = diff[order[order.length - 1]][colsLeft[i]];
			}

			// Reorders colsLeft itself, nearest candidate first, so a low bound is found early.
			bubble(colsLeft, diffs);
		}

		for (int i = 0; i < colsLeft.length; i++)
		{
			PermutResult testPermut = findPermutation(addToArray(order, colsLeft[i]), removeFromArray(colsLeft, i), diff, curMin);

			if (testPermut == null)
			{
				continue;
			}

			// Each accepted result scored below the previous curMin, so the last one kept is the
			// best.
			curMin = testPermut.getScore();
			result = testPermut;

		}

		return result;

	}

	public static double score(int[] order, double[][] diff)
	{
		counter++;

		if (order.length == 0 || order.length == 1)
			return 0;

		double sum = 0;

		for (int i = 0; i < order.length - 1; i++)
		{
			sum += diff[order[i]][order[i + 1]];
		}

		return sum;
	}

}
