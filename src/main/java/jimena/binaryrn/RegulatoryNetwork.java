package jimena.binaryrn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import jimena.calculationparameters.ConvergenceParameters;
import jimena.sssearcher.RandomSearcher;
import jimena.sssearcher.SSSearchResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A gene regulatory network: named nodes whose inputs activate or inhibit them. It is read from a
 * yEd GraphML file or built from edge lists; its inputs can be null-mutated and restored.
 */
public class RegulatoryNetwork {
	/**
	 * Empty until built from lists or loaded from a file.
	 */
	private NetworkNode[] nodes = new NetworkNode[0];

	public RegulatoryNetwork() {
	}

	/**
	 * The named nodes, where edge k is an input of node to[k] from node from[k], activating iff
	 * activating[k], inputs in list order.
	 */
	public RegulatoryNetwork(List<String> names, List<Integer> from, List<Integer> to, List<Boolean> activating) {
		ArrayList<ArrayList<NetworkConnection>> inputs = new ArrayList<ArrayList<NetworkConnection>>();
		for (int i = 0; i < names.size(); i++)
			inputs.add(new ArrayList<NetworkConnection>());
		for (int k = 0; k < to.size(); k++) {
			// to.get(k) must lie in 0 to names.size() - 1, or this throws.
			ArrayList<NetworkConnection> target = inputs.get(to.get(k));
			// The position is the count of inputs this node already has, so positions run 0, 1,
			// ... in list order. Example: to = [2, 0, 2] gives node 2 positions 0 and 1 and node 0
			// position 0.
			target.add(new NetworkConnection(to.get(k), target.size(), from.get(k), activating.get(k)));
		}
		nodes = new NetworkNode[names.size()];
		for (int i = 0; i < nodes.length; i++) {
			double[] weights = new double[inputs.get(i).size()];
			// Every SQUAD weight starts at 1.0, and no input starts null-mutated.
			Arrays.fill(weights, 1.0);
			nodes[i] = new NetworkNode(names.get(i), inputs.get(i).toArray(new NetworkConnection[0]), weights, new boolean[weights.length]);
		}
	}

	/**
	 * Replaces the content with the network of a yEd GraphML file: nodes named by their labels, an
	 * input per edge, inhibiting where the edge's target arrow is a T. Any failure is thrown
	 * unchecked with its cause.
	 */
	public void loadYEdFile(File file) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			ArrayList<String> ids = new ArrayList<String>();
			ArrayList<String> names = new ArrayList<String>();
			NodeList nodeElements = document.getElementsByTagName("node");
			for (int i = 0; i < nodeElements.getLength(); i++) {
				Element node = (Element) nodeElements.item(i);
				ids.add(node.getAttribute("id"));
				// A node without a y:NodeLabel makes item(0) null, which ends in the
				// RuntimeException below.
				names.add(node.getElementsByTagName("y:NodeLabel").item(0).getTextContent().trim());
			}
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			ArrayList<Boolean> activating = new ArrayList<Boolean>();
			NodeList edgeElements = document.getElementsByTagName("edge");
			for (int i = 0; i < edgeElements.getLength(); i++) {
				Element edge = (Element) edgeElements.item(i);
				from.add(nodeIndex(ids, edge.getAttribute("source")));
				to.add(nodeIndex(ids, edge.getAttribute("target")));
				NodeList arrows = edge.getElementsByTagName("y:Arrows");
				// An edge with no y:Arrows element counts as activating; only a "t_shape" target
				// arrow inhibits.
				activating.add(arrows.getLength() == 0 || !((Element) arrows.item(0)).getAttribute("target").equals("t_shape"));
			}
			// Assigned only after the whole file has been read, so a failure leaves the previous
			// nodes in place.
			nodes = new RegulatoryNetwork(names, from, to, activating).nodes;
		} catch (Exception e) {
			throw new RuntimeException("Cannot load " + file, e);
		}
	}

	private static int nodeIndex(ArrayList<String> ids, String id) {
		int index = ids.indexOf(id);
		if (index == -1)
			throw new IllegalArgumentException("Unknown node id " + id);
		return index;
	}

	public int size() {
		return nodes.length;
	}

	public NetworkNode[] getNetworkNodes() {
		// The network's own array; changes to it change the network.
		return nodes;
	}

	public String[] getNodeNames() {
		String[] names = new String[nodes.length];
		for (int i = 0; i < nodes.length; i++)
			names[i] = nodes[i].getName();
		return names;
	}

	/**
	 * The index of the node with that name, -1 when there is none.
	 */
	public int getNodeIndexByName(String name) {
		return Arrays.asList(getNodeNames()).indexOf(name);
	}

	/**
	 * names needs at least size() entries.
	 */
	public void setNames(ArrayList<String> names) {
		for (int i = 0; i < nodes.length; i++)
			nodes[i].name = names.get(i);
	}

	/**
	 * An independent deep copy with names, inputs, weights and current null mutations.
	 */
	public RegulatoryNetwork cloneClean() {
		RegulatoryNetwork clone = new RegulatoryNetwork();
		clone.nodes = new NetworkNode[nodes.length];
		for (int i = 0; i < nodes.length; i++)
			clone.nodes[i] = nodes[i].copy();
		return clone;
	}

	/**
	 * Until restore() the node behaves as if this input were absent.
	 */
	public void addNullMutation(int node, int input) {
		// input is the connection's position, not an index into getConnections().
		nodes[node].nullMutated[input] = true;
	}

	/**
	 * The connections must come from this network or a copy of it, as only node and position are
	 * used.
	 */
	public void addNullMutation(ArrayList<NetworkConnection> connections) {
		for (NetworkConnection connection : connections)
			addNullMutation(connection.getNode(), connection.getPosition());
	}

	/**
	 * Clears null mutations only; SQUAD weights and names stay.
	 */
	public void restore() {
		for (NetworkNode node : nodes)
			Arrays.fill(node.nullMutated, false);
	}

	public NetworkConnection getFirstConnection() {
		// Skips nodes without inputs; null when the network has no inputs at all.
		return connectionFrom(0, 0);
	}

	/**
	 * The input after connection in node order, then input order; null after the last.
	 */
	public NetworkConnection getNextConnection(NetworkConnection connection) {
		return connectionFrom(connection.getNode(), connection.getPosition() + 1);
	}

	private NetworkConnection connectionFrom(int node, int position) {
		// Moving to the next node restarts at its first input.
		for (; node < nodes.length; node++, position = 0)
			if (position < nodes[node].getConnections().length)
				return nodes[node].getConnections()[position];
		return null;
	}

	public ArrayList<NetworkConnection> getConnections() {
		ArrayList<NetworkConnection> result = new ArrayList<NetworkConnection>();
		for (NetworkNode node : nodes)
			result.addAll(Arrays.asList(node.getConnections()));
		return result;
	}

	public ArrayList<NetworkConnection> getConnectionsBySource(int source) {
		ArrayList<NetworkConnection> result = new ArrayList<NetworkConnection>();
		// Scans every input on each call.
		for (NetworkConnection connection : getConnections())
			if (connection.getSource() == source)
				result.add(connection);
		return result;
	}

	public ArrayList<NetworkConnection> getConnectionsByTarget(int target) {
		// A new list, so changes to it leave the node untouched.
		return new ArrayList<NetworkConnection>(Arrays.asList(nodes[target].getConnections()));
	}

	/**
	 * The inputs as source->target, joined with ", ".
	 */
	public String getConnectionString(ArrayList<NetworkConnection> connections) {
		ArrayList<String> parts = new ArrayList<String>();
		for (NetworkConnection connection : connections)
			parts.add(nodes[connection.getSource()].getName() + "->" + nodes[connection.getNode()].getName());
		return String.join(", ", parts);
	}

	public boolean hasLoop(int node) {
		return getConnectionsByTarget(node).stream().anyMatch(connection -> connection.getSource() == node);
	}

	/**
	 * The number of directed simple cycles through the node; with favorSmallCycles a cycle of L
	 * nodes adds 1/2^L instead of 1.
	 */
	public double cycleIndex(int node, boolean favorSmallCycles) {
		// Length 1 counts the node itself: a self-loop adds 1/2 and a two-node cycle 1/4.
		return cyclesBack(node, node, new boolean[nodes.length], 1, favorSmallCycles);
	}

	/**
	 * Counts the simple paths back from current to start along inputs, avoiding visited nodes;
	 * length is the number of nodes on the path so far.
	 */
	private double cyclesBack(int start, int current, boolean[] visited, int length, boolean favorSmallCycles) {
		visited[current] = true;
		boolean[] seen = new boolean[nodes.length];
		double result = 0;
		for (NetworkConnection connection : nodes[current].getConnections()) {
			int source = connection.getSource();
			// Several inputs from one source count as one step, so parallel edges do not count a
			// cycle twice.
			if (seen[source])
				continue;
			seen[source] = true;
			if (source == start)
				result += favorSmallCycles ? Math.pow(0.5, length) : 1;
			else if (!visited[source])
				result += cyclesBack(start, source, visited, length + 1, favorSmallCycles);
		}
		// Unmarked on return, so other paths may pass through this node; time can grow
		// exponentially with the number of cycles.
		visited[current] = false;
		return result;
	}

	/**
	 * Every state in which each node's Boolean rule gives the node's own value, in lexicographic
	 * order with node 0 first.
	 */
	public ArrayList<byte[]> discreteStableSteadyStates() {
		ArrayList<byte[]> result = new ArrayList<byte[]>();
		byte[] state = new byte[nodes.length];
		// Tries all 2^n states. Node 0 is the highest bit, so rising k gives lexicographic order:
		// with n = 3, k = 6 is [1, 1, 0].
		states: for (long k = 0; k < 1L << nodes.length; k++) {
			for (int i = 0; i < nodes.length; i++)
				state[i] = (byte) (k >> (nodes.length - 1 - i) & 1);
			for (int i = 0; i < nodes.length; i++)
				if (nodes[i].discreteValue(state) != (state[i] == 1))
					continue states;
			// Copied because the array is reused for the next state.
			result.add(state.clone());
		}
		return result;
	}

	public SSSearchResult stableSteadyStatesWithBasins(long numberOfStarts, ConvergenceParameters parameters, RandomSearcher searcher) {
		return searcher.search(this, numberOfStarts, parameters);
	}
}
