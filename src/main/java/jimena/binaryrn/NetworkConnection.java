package jimena.binaryrn;

/**
 * One input of a network node: the node it enters, its index among that node's inputs, the node it
 * comes from, and whether it activates or inhibits.
 */
public class NetworkConnection {
	private final int node;
	/**
	 * Indexes the target node's nullMutated and SQUAD weight arrays.
	 */
	private final int position;
	private final int source;
	private final boolean activating;

	/**
	 * Package-private, so connections are built only inside binaryrn; all fields are final.
	 */
	NetworkConnection(int node, int position, int source, boolean activating) {
		this.node = node;
		this.position = position;
		this.source = source;
		this.activating = activating;
	}

	public int getNode() {
		return node;
	}

	public int getPosition() {
		return position;
	}

	public int getSource() {
		return source;
	}

	public boolean isActivating() {
		return activating;
	}
}
