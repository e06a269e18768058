package jimena.sssearcher;

import java.util.ArrayList;

/**
 * The stable steady states a search found, in order of first finding, and how many starts reached
 * each.
 */
public class SSSearchResult {
	private final ArrayList<double[]> results;
	private final ArrayList<Integer> counter;

	/**
	 * Both lists are kept as passed, not copied. Entry i of counter is the number of starts that
	 * reached entry i of results.
	 */
	SSSearchResult(ArrayList<double[]> results, ArrayList<Integer> counter) {
		this.results = results;
		this.counter = counter;
	}

	/**
	 * Returns the stored list itself, so changes to it show in this result.
	 */
	public ArrayList<double[]> getResults() {
		return results;
	}

	public ArrayList<Integer> getCounter() {
		return counter;
	}
}
