package jimena.binaryrn;

/**
 * A node of a regulatory network: its name, its inputs in order with one SQUAD weight each, and
 * which of those inputs are null-mutated.
 */
public class NetworkNode {
	/**
	 * Package-visible, so RegulatoryNetwork.setNames can rename the node.
	 */
	String name;
	private final NetworkConnection[] connections;
	private final double[] squadWeights;
	/**
	 * Package-visible, so RegulatoryNetwork sets and clears mutations directly.
	 */
	final boolean[] nullMutated;

	NetworkNode(String name, NetworkConnection[] connections, double[] squadWeights, boolean[] nullMutated) {
		this.name = name;
		this.connections = connections;
		this.squadWeights = squadWeights;
		this.nullMutated = nullMutated;
	}

	public String getName() {
		return name;
	}

	/**
	 * The node's own array; changes to it change the node.
	 */
	public NetworkConnection[] getConnections() {
		return connections;
	}

	/**
	 * The live weights, one per input: changing an entry changes how the SQUAD method simulates
	 * this node.
	 */
	public double[] getSQUADWeights() {
		return squadWeights;
	}

	public boolean isNullMutated(int input) {
		return nullMutated[input];
	}

	/**
	 * The Boolean rule over the inputs that are not null-mutated: off without inputs, otherwise on
	 * iff no inhibitor is on and, where there are activators, at least one of them is on.
	 */
	boolean discreteValue(byte[] state) {
		boolean hasInputs = false, hasActivators = false, activated = false;
		for (NetworkConnection connection : connections) {
			// A mutated input is ignored entirely, so a node with every input mutated counts as
			// having none and is off.
			if (nullMutated[connection.getPosition()])
				continue;
			hasInputs = true;
			if (connection.isActivating()) {
				hasActivators = true;
				activated |= state[connection.getSource()] == 1;
			} else if (state[connection.getSource()] == 1)
				return false;
		}
		return hasInputs && (activated || !hasActivators);
	}

	NetworkNode copy() {
		// The arrays are copied but the connection objects are shared; their fields are final.
		return new NetworkNode(name, connections.clone(), squadWeights.clone(), nullMutated.clone());
	}
}
