package jimena.sssearcher;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;

/**
 * Searches stable steady states from uniformly random starts and counts the starts that reach each.
 */
public class RandomSearcher {
	/**
	 * A converged run within 10 * stabilityMaxDiff of a found state at every node counts for that
	 * state, otherwise it is a new one; runs that do not converge are not counted.
	 */
	public SSSearchResult search(RegulatoryNetwork network, long numberOfStarts, ConvergenceParameters parameters) {
		ArrayList<double[]> results = new ArrayList<double[]>();
		ArrayList<Integer> counter = new ArrayList<Integer>();
		// A run matches a found state only if every node differs by at most this amount, so one
		// node out of range makes it a new state.
		double tolerance = 10 * parameters.getStabilityMaxDiff();
		starts: for (long start = 0; start < numberOfStarts; start++) {
			// Every node's start value is drawn uniformly from [0, 1), afresh for each start.
			double[] state = parameters.stableSteadyState(network, ThreadLocalRandom.current().doubles(network.size()).toArray(), -1);
			// A null state means the run did not converge, so it is neither stored nor counted.
			if (state == null)
				continue;
			// Found states are tried in order of finding, so a run close to two of them counts for
			// the earlier one.
			found: for (int i = 0; i < results.size(); i++) {
				for (int j = 0; j < state.length; j++)
					if (Math.abs(state[j] - results.get(i)[j]) > tolerance)
						continue found;
				counter.set(i, counter.get(i) + 1);
				continue starts;
			}
			// The first run's values stay the reference for its state; later matching runs are not
			// averaged in.
			results.add(state);
			counter.add(1);
		}
		return new SSSearchResult(results, counter);
	}
}
