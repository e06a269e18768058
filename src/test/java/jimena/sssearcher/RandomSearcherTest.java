/*
 * Checks that RandomSearcher groups converged runs into distinct states whose counts add up to the
 * starts, and that runs which never converge are left out.
 */
package jimena.sssearcher;

import static jimena.TestNetworks.network;
import static org.junit.Assert.*;

import org.junit.Test;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.NormalizedHillCubeMethod;

public class RandomSearcherTest {
	/**
	 * A holds itself, B holds itself and B inhibits A.
	 */
	private final RegulatoryNetwork net = network("A->A", "B-|A", "B->B");

	@Test
	public void countsOfTheGroupedStatesAddUpToTheStarts() {
		// 200 random starts, each expected to converge with these parameters.
		SSSearchResult result = net.stableSteadyStatesWithBasins(200, new StandardConvergenceParameters(new NormalizedHillCubeMethod(), 0.05), new RandomSearcher());
		// A on only without B: (0,0), (1,0) and (0,1).
		assertEquals(3, result.getResults().size());
		// Every start here converges and is counted once, so the counts sum to 200.
		assertEquals(200, result.getCounter().stream().mapToInt(Integer::intValue).sum());
		for (double[] state : result.getResults())
			assertTrue(state[0] < 0.01 || state[1] < 0.01);
	}

	@Test
	public void startsThatDoNotConvergeAreNotCounted() {
		// With these settings no run converges, so both lists stay empty.
		SSSearchResult result = new RandomSearcher().search(net, 20, new ConvergenceParameters(new NormalizedHillCubeMethod(), 0.05, 2, 1e-3, 4));
		assertTrue(result.getResults().isEmpty());
		assertTrue(result.getCounter().isEmpty());
	}
}
