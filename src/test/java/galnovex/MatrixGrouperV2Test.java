/*
 * Checks that findPermutation, started with an empty prefix and all four columns, returns an order
 * with the least summed neighbour distance.
 */
package galnovex;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import jimena.Printed;

public class MatrixGrouperV2Test {
	@Test
	public void findsTheCheapestColumnOrder() {
		// Columns sit at 0, 3, 1 and 2 on a line; the cheapest order walks them in line order.
		double[] position = { 0, 3, 1, 2 };
		double[][] diff = new double[4][4];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				diff[i][j] = Math.abs(position[i] - position[j]);
		PermutResult[] result = new PermutResult[1];
		// The one-element array carries the result out of the lambda; Printed.by only swallows
		// what the search prints.
		Printed.by(() -> result[0] = MatrixGrouperV2.findPermutation(new int[0], MatrixGrouperV2.list(4), diff, Double.MAX_VALUE));
		// In line order the columns sit at 0, 1, 2, 3, so the walk costs 1 + 1 + 1 = 3.
		assertEquals(3, result[0].getScore(), 0);
		String order = Arrays.toString(result[0].getPermutResult());
		// The reverse walk has the same cost, so either direction is accepted.
		assertTrue(order, order.equals("[0, 2, 3, 1]") || order.equals("[1, 3, 2, 0]"));
	}
}
