package jimena;

import java.util.ArrayList;
import java.util.Arrays;

import jimena.binaryrn.RegulatoryNetwork;

/**
 * Builds small networks for tests from items like "A->B" (activates), "A-|B" (inhibits) or "A" (a
 * node alone); nodes are numbered in order of first appearance.
 */
public class TestNetworks {
	public static RegulatoryNetwork network(String... items) {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<Integer> from = new ArrayList<Integer>(), to = new ArrayList<Integer>();
		ArrayList<Boolean> activating = new ArrayList<Boolean>();
		for (String item : items) {
			// Splits on "->" or "-|". An item without an arrow gives one end and only adds a node.
			String[] ends = item.split("->|-\\|");
			// Names are not trimmed, so "A -> B" makes nodes "A " and " B".
			for (String end : ends)
				if (!names.contains(end))
					names.add(end);
			// Items with more than one arrow add their names but no edge.
			if (ends.length == 2) {
				from.add(names.indexOf(ends[0]));
				to.add(names.indexOf(ends[1]));
				// Any "->" in the item makes the edge activating; otherwise it is inhibiting.
				activating.add(item.contains("->"));
			}
		}
		return new RegulatoryNetwork(names, from, to, activating);
	}

	public static String states(ArrayList<byte[]> states) {
		StringBuilder result = new StringBuilder();
		for (byte[] state : states)
			result.append(Arrays.toString(state));
		return result.toString();
	}
}
