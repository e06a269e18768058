/*
 * Loads real networks from graphml files under realnetworks through the shared load helper, or
 * generates random ones with NetworkGenerator, and hands them with SQUAD or normalized HillCube
 * convergence parameters to basin search, value and total centrality, cooperativity and matrix
 * printing. Results are checked only by sign, by finiteness, by presence of a state or by exact
 * zero, never against a fixed number that the random starts could move. Each test builds or loads
 * its own network, so nothing but the squad field is shared between tests.
 */
package diss;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import jimena.Printed;
import jimena.analysis.FunctionsAnalysis;
import jimena.analysis.NetworkGenerator;
import jimena.analysis2.CoopDirectionalValueCentrality;
import jimena.analysis2.DirectionalValueCentrality;
import jimena.binaryrn.NetworkNode;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.NormalizedHillCubeMethod;
import jimena.simulationmethods.SQUADMethod;
import jimena.sssearcher.RandomSearcher;
import jimena.sssearcher.SSSearchResult;

/**
 * The calls each diss program makes on its own network, with few simulations; only what holds on
 * every run is asserted.
 */
public class DissProgramsTest {
	/**
	 * Shared by the tests that need no other setting; the tests that want 0.06 or the HillCube
	 * method build their own parameters.
	 */
	private final ConvergenceParameters squad = new StandardConvergenceParameters(new SQUADMethod(), 0.05);

	/**
	 * Builds an empty network and fills it from the yEd file; the path is relative, so it resolves
	 * against the working directory and the tests must run from the project root.
	 */
	private static RegulatoryNetwork load(String path) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File(path));
		return network;
	}

	private static RegulatoryNetwork th() {
		return load("realnetworks/Th/Th 2010 Version corrected layouted loops.graphml");
	}

	private static RegulatoryNetwork chondrocyte() {
		return load("realnetworks/Chondrocyte/Chondrocyte.graphml");
	}

	@Test
	public void athalianaBasinsFindsTheInflorescenceState() {
		RegulatoryNetwork network = load("realnetworks/Thaliana/Arabidopsis Floral Organ Fate Determination 2010 Real Boolean Functions.graphml");
		// 100 uniformly random starts; which states turn up varies from run to run, so only the
		// presence of one state is asserted.
		SSSearchResult result = network.stableSteadyStatesWithBasins(100, new StandardConvergenceParameters(new NormalizedHillCubeMethod(), 0.06), new RandomSearcher());
		// Passes if any found state has both node 3 and node 11 above 0.99.
		assertTrue(result.getResults().stream().anyMatch(state -> state[3] > 0.99 && state[11] > 0.99));
	}

	@Test
	public void clusteringPrintsNestedBraces() {
		// The expected text shows each row in braces, values in Java's double form, commas without
		// spaces and one trailing newline.
		assertEquals("{{1.0,2.0},{3.0,4.0}}\n", Printed.by(() -> Clustering.printMatrix(new double[][] { { 1, 2 }, { 3, 4 } })));
	}

	@Test
	public void coopVCSingleIL4HighPushesGATA3Up() {
		RegulatoryNetwork network = th();
		// The last argument is the index of IL4; only the sign of GATA3's entry is checked, since
		// its size depends on the 500 random samples.
		double[] vector = CoopDirectionalValueCentrality.valueCentralityVector(network, 500, new StandardConvergenceParameters(new SQUADMethod(), 0.06), network.getNodeIndexByName("IL4"));
		assertTrue(vector[network.getNodeIndexByName("GATA3")] > 0);
	}

	@Test
	public void cooperativityOfIFNgAndIL4IsFinite() {
		RegulatoryNetwork network = th();
		int[] pair = { network.getNodeIndexByName("IFNg"), network.getNodeIndexByName("IL4") };
		// The same pair is run once with the flag false and once with true; with only 10 samples
		// only finiteness is asserted.
		assertTrue(Double.isFinite(jimena.analysis2.Cooperativity.valueCentrality(network, 10, squad, false, pair)));
		assertTrue(Double.isFinite(jimena.analysis2.Cooperativity.valueCentrality(network, 10, squad, true, pair)));
	}

	@Test
	public void directionalVCSingleExtPTHrPPushesPKAUp() {
		RegulatoryNetwork network = chondrocyte();
		// Unlike the cooperative variant, this call takes the node index before the sample count
		// of 60.
		double[] vector = DirectionalValueCentrality.valueCentralityVector(network, network.getNodeIndexByName("extPTHrP"), 60, squad);
		assertTrue(vector[network.getNodeIndexByName("PKA")] > 0.01);
	}

	@Test
	public void matrixDataCollectionPairCooperativityIsFinite() {
		// All edges activating, so that no run oscillates and every pair converges.
		RegulatoryNetwork network = NetworkGenerator.constructERnetwork(15, 25, 2, true, 1.0);
		// Pair {1, 0} over 3 samples; the generated network has 15 nodes, 25 edges and 2
		// self-loops.
		assertTrue(Double.isFinite(jimena.analysis2.Cooperativity.totalCentrality(network, 3, squad, new int[] { 1, 0 })));
	}

	@Test
	public void tcCooperativityExtPTHrPMattersAndCOL2A1DoesNot() {
		RegulatoryNetwork network = chondrocyte();
		// extPTHrP must move the network by more than 0.01 on average, while COL2A1 must give
		// exactly zero, with no tolerance.
		assertTrue(FunctionsAnalysis.totalCentrality(network, network.getNodeIndexByName("extPTHrP"), 30, squad) > 0.01);
		assertEquals(0, FunctionsAnalysis.totalCentrality(network, network.getNodeIndexByName("COL2A1"), 30, squad), 0);
	}

	@Test
	public void variationOfParametersPerturbsOnlyTheClone() {
		RegulatoryNetwork network = NetworkGenerator.constructSFnetwork(8, 15, 0, true, 0.5);
		// Each weight of the clone is scaled by a factor in [0.5, 1.5) drawn from Math.random.
		RegulatoryNetwork diffNet = network.cloneClean();
		for (NetworkNode n : diffNet.getNetworkNodes())
			for (int j = 0; j < n.getSQUADWeights().length; j++)
				n.getSQUADWeights()[j] *= 0.5 + Math.random();
		for (int i = 0; i < network.size(); i++)
			for (int j = 0; j < network.getNetworkNodes()[i].getSQUADWeights().length; j++) {
				// Weights of the generated network start at 1.0 and must stay there, which shows
				// the clone does not share its weight arrays with the original.
				assertEquals(1.0, network.getNetworkNodes()[i].getSQUADWeights()[j], 0);
				assertNotEquals(1.0, diffNet.getNetworkNodes()[i].getSQUADWeights()[j], 0);
			}
	}
}
