/*
 * Checks total and value centralities of FunctionsAnalysis on a two-node chain, the NaN result
 * when no run converges, and the row, column and Gini helpers on fixed numbers.
 */
package jimena.analysis;

import static jimena.TestNetworks.network;
import static org.junit.Assert.*;

import org.junit.Test;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class FunctionsAnalysisTest {
	private final ConvergenceParameters squad = new StandardConvergenceParameters(new SQUADMethod(), 0.05);
	// A holds itself and drives B; B has no outgoing edges.
	private final RegulatoryNetwork chain = network("A->A", "A->B");

	@Test
	public void nodeWithoutOutgoingEdgesHasNoTotalCentrality() {
		// Row i holds the effect of node i on each node; B's row is all zero because changing B
		// reaches no other node, while A's effect on B exceeds 0.1.
		double[][] matrix = FunctionsAnalysis.totalCentralityMatrix(chain, 20, squad);
		assertArrayEquals(new double[] { 0, 0 }, matrix[1], 0);
		assertTrue(matrix[0][1] > 0.1);
		// The single-node form for B, index 1, must agree with the zero row of the matrix.
		assertEquals(0, FunctionsAnalysis.totalCentrality(chain, 1, 20, squad), 0);
	}

	@Test
	public void valueCentralityFollowsWhatTheRedrawnStartReaches() {
		double[][] matrix = FunctionsAnalysis.valueCentralityMatrix(chain, 100, squad);
		assertTrue(matrix[0][0] > 0.1 && matrix[0][1] > 0.1);
		// B's row stays below 1e-6 because redrawing B's start leaves A, and B's own settled value
		// driven by A, unchanged.
		assertTrue(matrix[1][0] < 1e-6 && matrix[1][1] < 1e-6);
	}

	@Test
	public void averagesOverNoConvergedPairAreNaN() {
		// With these settings no run converges, as the test of stableSteadyState returning null
		// for the same values shows.
		ConvergenceParameters tooShort = new ConvergenceParameters(new SQUADMethod(), 0.05, 2, 1e-3, 4);
		// With no converged pair the average divides zero by zero, giving NaN instead of an
		// exception.
		assertTrue(Double.isNaN(FunctionsAnalysis.valueCentrality(chain, 0, 5, tooShort)));
	}

	@Test
	public void centralitiesAreRowMeansAndSensitivitiesColumnMeans() {
		double[][] matrix = { { 1, 2, 3 }, { 5, 6, 7 } };
		// Row means: (1 + 2 + 3) / 3 = 2 and (5 + 6 + 7) / 3 = 6; column means: 3, 4 and 5.
		assertArrayEquals(new double[] { 2, 6 }, FunctionsAnalysis.centralitiesFromMatrix(matrix), 0);
		assertArrayEquals(new double[] { 3, 4, 5 }, FunctionsAnalysis.sensitivitiesFromMatrix(matrix), 0);
		// For 1, 2, 3, 4 the absolute pair differences sum to 20 over ordered pairs, and 20 / (2 *
		// 16 * 2.5) = 0.25.
		assertEquals(0.25, Statistics.gini(new double[] { 1, 2, 3, 4 }), 1e-12);
	}
}
