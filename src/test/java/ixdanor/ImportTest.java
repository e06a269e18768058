/*
 * Builds the E. coli, mouse colon, yeast and Pseudomonas networks through their importers and
 * compares node names, edge lists, edge signs and printed output with fixed expectations.
 */
package ixdanor;

import static org.junit.Assert.*;

import org.junit.Test;

import jimena.Printed;
import jimena.binaryrn.RegulatoryNetwork;

public class ImportTest {
	private static String edges(RegulatoryNetwork net) {
		// Renders all connections as "source->target" joined by ", ", in the order getConnections
		// gives them.
		return net.getConnectionString(net.getConnections());
	}

	@Test
	public void eColiSkipsUnsignedLinesAndTargetsThatAreNoSource() {
		RegulatoryNetwork net = ImportEcoli.eColiNetwork();
		assertArrayEquals(new String[] { "crp", "fis", "arca", "fnr", "hns", "mara" }, net.getNodeNames());
		assertEquals("fis->crp, crp->fis, hns->fis, crp->arca, fnr->arca, arca->fnr, hns->hns, mara->mara", edges(net));
		// Node 0 is crp and its first input is fis->crp, which must be inhibiting.
		assertFalse(net.getNetworkNodes()[0].getConnections()[0].isActivating());
	}

	@Test
	public void mouseColonDropsTheRepeatedLine() {
		String printed = Printed.by(() -> assertEquals(
				"ctnnb1->ctnnb1, ctnnb1->myc, tcf7l2->myc, klf4->myc, tcf7l2->tcf7l2, tcf7l2->sox9, sox9->cdx2, cdx2->klf4, cdx2->hnf4a, hnf4a->atoh1",
				edges(ImportMouseColon.mouseNetwork())));
		// The import prints a count line; "BING: 2" must be among what it wrote while running.
		assertTrue(printed.contains("BING: 2"));
	}

	@Test
	public void yeastMergesActivatingAndInhibitingTables() {
		RegulatoryNetwork net = ImportYeast.yeastNetwork();
		assertEquals(9, net.size());
		assertEquals("swi4->swi6, ace2->swi6, swi6->swi4, mig1->swi4, mbp1->swi5, ace2->swi5, swi6->mbp1, yox1->mbp1, swi4->mcm1, yox1->mcm1, msn2->msn2, swi5->mig1, swi5->ace2, mig1->ace2, mcm1->yox1", edges(net));
		// Node 0 is swi6 and its second input, ace2->swi6, comes from the inhibiting table.
		assertFalse(net.getNetworkNodes()[0].getConnections()[1].isActivating());
	}

	@Test
	public void pseudomonasPrintsItsSummaryAndARowPerNode() {
		String[] lines = Printed.by(() -> ImportPseudomonas.main(new String[0])).split("\n");
		// The first two lines print the two summary counts, 6 and 10.
		assertEquals("6", lines[0]);
		assertEquals("10", lines[1]);
		assertEquals(9, lines[3].split("\t").length);
		assertTrue(lines[6].startsWith("lasr\t"));
		// vfr: input loop, no cycle besides it, one input, two outputs.
		assertTrue(lines[8].matches("vfr\t.*\t0\\.5\t1\\.0\t2\t1\ttrue\t"));
	}
}
