/*
 * Checks that the Erdős–Rényi and scale-free generators give the asked node count, node names,
 * edge count and self-loop count, and that the scale-free one returns null for too few edges.
 */
package jimena.analysis;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

import jimena.binaryrn.NetworkConnection;
import jimena.binaryrn.RegulatoryNetwork;

public class NetworkGeneratorTest {
	@Test
	public void erdosRenyiNetworkHasTheAskedEdgesAndLoops() {
		// 15 nodes, 25 edges and 2 self-loops; with false the loops come on top of the edges, so
		// 25 + 2 = 27 connections.
		RegulatoryNetwork net = NetworkGenerator.constructERnetwork(15, 25, 2, false, 0.5);
		assertEquals(15, net.size());
		assertEquals("n14", net.getNodeNames()[14]);
		assertEquals(27, net.getConnections().size());
		assertEquals(2, selfLoops(net));
	}

	@Test
	public void scaleFreeNetworkHasTheAskedEdgesAndInputLoops() {
		RegulatoryNetwork net = NetworkGenerator.constructSFnetwork(8, 15, 1, true, 0.5);
		int inputLoops = 0;
		for (int i = 0; i < net.size(); i++)
			if (net.getConnectionsByTarget(i).size() == 1 && net.hasLoop(i))
				inputLoops++;
		// 15 edges plus one self-loop make 16, and each node whose only input is its own loop adds
		// one more.
		assertEquals(16 + inputLoops, net.getConnections().size());
		assertEquals(1 + inputLoops, selfLoops(net));
		for (int i = 0; i < net.size(); i++)
			assertFalse(net.getConnectionsByTarget(i).isEmpty());
		// Six edges cannot give eight nodes an input each, so the generator returns null.
		assertNull(NetworkGenerator.constructSFnetwork(8, 6, 0, true, 0.5));
	}

	/**
	 * Counts connections whose source index equals the target node index.
	 */
	private static int selfLoops(RegulatoryNetwork net) {
		int loops = 0;
		for (NetworkConnection c : net.getConnections())
			if (c.getSource() == c.getNode())
				loops++;
		return loops;
	}
}
