/*
 * Checks discrete stable states, null mutation and restore, connection walking, cycle counting and
 * yEd loading, building small networks with TestNetworks or writing graphml files into a temporary
 * folder.
 */
package jimena.binaryrn;

import static jimena.TestNetworks.network;
import static jimena.TestNetworks.states;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class RegulatoryNetworkTest {
	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mutualInhibitionSwitchHasExactlyTheTwoExclusiveStates() {
		// Only the states where exactly one node is on are stable, listed A first.
		assertEquals("[0, 1][1, 0]", states(network("A-|B", "B-|A").discreteStableSteadyStates()));
	}

	@Test
	public void booleanRuleCombinesActivatorsInhibitorsAndMissingInputs() {
		// B = A and not C; A and C hold themselves; D has no inputs and is always off.
		RegulatoryNetwork net = network("A->A", "A->B", "C-|B", "C->C", "D");
		// A and C hold their own value and D stays 0, so B is 1 only in the state with A = 1 and C
		// = 0.
		assertEquals("[0, 0, 0, 0][0, 0, 1, 0][1, 0, 1, 0][1, 1, 0, 0]", states(net.discreteStableSteadyStates()));
	}

	@Test
	public void nullMutationActsAsTheAbsentEdgeUntilRestored() {
		RegulatoryNetwork net = network("A->A", "A->B", "C-|B", "C->C");
		// "C" alone replaces "C-|B", keeping C at index 2 so both networks have the same node
		// order.
		RegulatoryNetwork withoutEdge = network("A->A", "A->B", "C", "C->C");
		String original = states(net.discreteStableSteadyStates());
		StandardConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(), 0.05);
		// A and C start high and B low, so with C's edge active B should stay low.
		double[] start = { 0.9, 0.2, 0.9 };

		// Position 1 is B's second input, C-|B, since A->B was added first.
		net.addNullMutation(net.getNodeIndexByName("B"), 1);
		assertEquals(states(withoutEdge.discreteStableSteadyStates()), states(net.discreteStableSteadyStates()));
		// The mutated run must match the network without the edge exactly, with zero tolerance.
		assertArrayEquals(parameters.stableSteadyState(withoutEdge, start, -1), parameters.stableSteadyState(net, start, -1), 0);

		net.restore();
		assertEquals(original, states(net.discreteStableSteadyStates()));
		// With C-|B active again and C high, B stays below 0.1.
		assertTrue(parameters.stableSteadyState(net, start, -1)[1] < 0.1);
	}

	@Test
	public void connectionWalkVisitsEveryInputOnceInOrder() {
		// Nodes are A, B, C, D, E in order of first appearance.
		RegulatoryNetwork net = network("A", "B->C", "A-|C", "C->B", "D", "C->E");
		ArrayList<NetworkConnection> walked = new ArrayList<NetworkConnection>();
		for (NetworkConnection c = net.getFirstConnection(); c != null; c = net.getNextConnection(c))
			walked.add(c);
		assertEquals(net.getConnections(), walked);
		// The walk groups inputs by target in node order: B's input, then C's two, then E's.
		assertEquals("C->B, B->C, A->C, C->E", net.getConnectionString(walked));
		// C is the source of C->B and C->E.
		assertEquals(2, net.getConnectionsBySource(net.getNodeIndexByName("C")).size());
		// With no edges the walk has no first connection and returns null.
		assertNull(network("A", "B").getFirstConnection());
	}

	@Test
	public void cycleIndexCountsSimpleCyclesThroughTheNode() {
		// Through A: the self-loop, A-B-A and A-B-C-A; D-E is a cycle elsewhere.
		RegulatoryNetwork net = network("A->A", "A->B", "B-|A", "B->C", "C->A", "C->D", "D->E", "E->D");
		// Three simple cycles run through A, counted one each.
		assertEquals(3, net.cycleIndex(0, false), 0);
		// Weighted, each cycle counts one half to the power of its length: 0.5 for the loop, 0.25
		// for A-B-A, 0.125 for A-B-C-A.
		assertEquals(0.5 + 0.25 + 0.125, net.cycleIndex(0, true), 1e-12);
		assertTrue(net.hasLoop(0));
		assertFalse(net.hasLoop(1));
	}

	@Test
	public void yEdFileGivesNamesOrderAndArrowKinds() throws Exception {
		File file = folder.newFile("net.graphml");
		// The label " GATA3\n" must come out trimmed, nodes keep file order, a t_shape arrow marks
		// inhibition and a standard arrow activation.
		Files.writeString(file.toPath(), "<?xml version=\"1.0\"?><graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\" xmlns:y=\"http://www.yworks.com/xml/graphml\"><graph>"
				+ "<node id=\"x\"><data key=\"d6\"><y:ShapeNode><y:NodeLabel> GATA3\n</y:NodeLabel></y:ShapeNode></data></node>"
				+ "<node id=\"y\"><data key=\"d0\"><y:ShapeNode><y:NodeLabel>Tbet</y:NodeLabel></y:ShapeNode></data></node>"
				+ "<edge source=\"y\" target=\"x\"><data key=\"d9\"><y:PolyLineEdge><y:Arrows source=\"none\" target=\"t_shape\"/></y:PolyLineEdge></data></edge>"
				+ "<edge source=\"x\" target=\"x\"><data key=\"d1\"><y:PolyLineEdge><y:Arrows source=\"none\" target=\"standard\"/></y:PolyLineEdge></data></edge>"
				+ "</graph></graphml>");
		RegulatoryNetwork net = new RegulatoryNetwork();
		net.loadYEdFile(file);
		assertArrayEquals(new String[] { "GATA3", "Tbet" }, net.getNodeNames());
		NetworkConnection[] inputs = net.getNetworkNodes()[0].getConnections();
		assertEquals(2, inputs.length);
		// GATA3's first input comes from node 1, Tbet.
		assertEquals(1, inputs[0].getSource());
		assertFalse(inputs[0].isActivating());
		assertTrue(inputs[1].isActivating());
		// An unknown name gives -1 instead of an exception.
		assertEquals(-1, net.getNodeIndexByName("IL4"));
	}

	@Test
	public void yEdFailuresAreUnchecked() throws Exception {
		File file = folder.newFile("bad.graphml");
		// The y prefix is never declared and the edge points to a node that does not exist.
		Files.writeString(file.toPath(), "<graphml><graph><node id=\"a\"><y:NodeLabel>A</y:NodeLabel></node><edge source=\"a\" target=\"b\"/></graph></graphml>");
		for (File f : new File[] { file, new File(folder.getRoot(), "missing.graphml") })
			try {
				new RegulatoryNetwork().loadYEdFile(f);
				fail();
			} catch (RuntimeException e) {
				// A malformed file and a missing one both surface as a RuntimeException that keeps
				// the underlying cause.
				assertNotNull(e.getCause());
			}
	}
}
