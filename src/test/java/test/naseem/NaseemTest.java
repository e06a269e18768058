/*
 * Checks that the mutation analysis hands each set of at most two null-mutated inputs to the
 * analyzer once and restores the network, and that twoMutations prints each knockout pair once.
 */
package test.naseem;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

import jimena.Printed;
import jimena.binaryrn.NetworkConnection;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.libs.NetworkAnalyzer;

public class NaseemTest {
	private static RegulatoryNetwork load(String path) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File(path));
		return network;
	}

	/**
	 * Counts connections whose target node reports its input at that connection's position as
	 * null-mutated.
	 */
	private static int mutatedInputs(RegulatoryNetwork network) {
		int mutated = 0;
		for (NetworkConnection c : network.getConnections())
			if (network.getNetworkNodes()[c.getNode()].isNullMutated(c.getPosition()))
				mutated++;
		return mutated;
	}

	@Test
	public void mutationAnalysisVisitsEachSetOfAtMostTwoInputsOnce() {
		RegulatoryNetwork network = load("realnetworks/Thaliana/Arabidopsis Floral Organ Fate Determination 2010 Real Boolean Functions.graphml");
		ArrayList<String> visited = new ArrayList<String>();
		// Only the two-argument run is checked; the one-argument form is left empty.
		MultipleMutations.mutationAnalysis(network, 2, new NetworkAnalyzer() {
			@Override
			public void run(RegulatoryNetwork network) {
			}

			@Override
			public void run(RegulatoryNetwork mutated, String description) {
				// The description lists the mutated edges joined by ", ", so its length must equal
				// the count of mutated inputs.
				assertEquals(description.split(", ").length, mutatedInputs(mutated));
				visited.add(description);
			}
		});
		// 37 single inputs plus 37 * 36 / 2 = 666 pairs give 703 visits.
		assertEquals(37 + 37 * 36 / 2, visited.size());
		assertEquals(visited.size(), new HashSet<String>(visited).size());
		assertTrue(visited.contains("AP1->TFL1, TFL1->SEP"));
		// After the analysis no input of the original network may stay mutated.
		assertEquals(0, mutatedInputs(network));
	}

	@Test
	public void twoMutationsPrintsEachKnockoutPairOnce() throws Exception {
		RegulatoryNetwork network = load("realnetworks/Th/Th 2010 Version corrected layouted.graphml");
		String printed = Printed.by(() -> {
			new CopyOfSSSComparison().twoMutations(network);
			// Busy-waits until no thread named with the "pool-" prefix of the default executor
			// thread factory is left, so all output is printed before System.out is restored.
			while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("pool-")))
				Thread.onSpinWait();
		});
		HashSet<String> pairs = new HashSet<String>();
		for (String line : printed.split("\n"))
			if (!line.equals("All submitted")) {
				// Each line must name two knockouts and a count, and no count may be 5.
				assertTrue(line, line.matches("\\w+ => \\w+ and \\w+ => \\w+: \\d+") && !line.endsWith(": 5"));
				String[] knockouts = line.split(": ")[0].split(" and ");
				// A pair must not appear twice, in either order.
				assertTrue(line, pairs.add(knockouts[0] + knockouts[1]) && !pairs.contains(knockouts[1] + knockouts[0]));
			}
		assertTrue(printed.contains("STAT6 => GATA3 and GATA3 => GATA3: "));
	}
}
