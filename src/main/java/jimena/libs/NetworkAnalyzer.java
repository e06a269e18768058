package jimena.libs;

import jimena.binaryrn.RegulatoryNetwork;

/**
 * Analyses one (mutated) network; the description names the mutation.
 */
public abstract class NetworkAnalyzer {
	public abstract void run(RegulatoryNetwork network);

	public abstract void run(RegulatoryNetwork network, String description);
}
