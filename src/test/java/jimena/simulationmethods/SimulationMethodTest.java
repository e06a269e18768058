/*
 * Runs the SQUAD and normalized HillCube methods on one or two nodes and checks where they settle
 * from given starts, the null result when no run converges, and how a SQUAD weight moves a target.
 */
package jimena.simulationmethods;

import static jimena.TestNetworks.network;
import static org.junit.Assert.*;

import org.junit.Test;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;

public class SimulationMethodTest {
	private final RegulatoryNetwork selfActivating = network("A->A");

	@Test
	public void selfActivatingNodeSettlesHighOrLow() {
		ConvergenceParameters squad = new StandardConvergenceParameters(new SQUADMethod(), 0.05);
		ConvergenceParameters hillCube = new StandardConvergenceParameters(new NormalizedHillCubeMethod(), 0.05);
		// SQUAD sends the self-activating node up from 0.9 and down from 0.1.
		assertEquals(1, squad.stableSteadyState(selfActivating, new double[] { 0.9 }, -1)[0], 0.01);
		assertEquals(0, squad.stableSteadyState(selfActivating, new double[] { 0.1 }, -1)[0], 0.01);
		// The HillCube's unstable middle state lies near 0.42.
		assertEquals(1, hillCube.stableSteadyState(selfActivating, new double[] { 0.5 }, -1)[0], 0.01);
		// 0.35 lies below the unstable middle state, so the HillCube run falls to 0.
		assertEquals(0, hillCube.stableSteadyState(selfActivating, new double[] { 0.35 }, -1)[0], 0.01);
		// With the last argument 0 this run returns exactly 0.35.
		assertEquals(0.35, hillCube.stableSteadyState(selfActivating, new double[] { 0.35 }, 0)[0], 0);
	}

	@Test
	public void runPastMaxTGivesNoState() {
		// These settings make the run fail to converge, so no state is returned.
		assertNull(new ConvergenceParameters(new SQUADMethod(), 0.05, 2, 1e-3, 4).stableSteadyState(selfActivating, new double[] { 0.9 }, -1));
	}

	@Test
	public void squadWeightsChangeTheTarget() {
		RegulatoryNetwork net = network("A->B");
		ConvergenceParameters squad = new StandardConvergenceParameters(new SQUADMethod(), 0.05);
		double weak = squad.stableSteadyState(net, new double[] { 0.3, 0 }, 0)[1];
		// Index 0 is B's only input, A->B; weight 10 must raise B by more than 0.2 from the same
		// start.
		net.getNetworkNodes()[1].getSQUADWeights()[0] = 10;
		assertTrue(squad.stableSteadyState(net, new double[] { 0.3, 0 }, 0)[1] > weak + 0.2);
	}
}
