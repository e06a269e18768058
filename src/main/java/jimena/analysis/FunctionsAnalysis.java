package jimena.analysis;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.libs.MathLib;

/**
 * Centralities of nodes, measured by pairs of runs to convergence from uniformly random starts: how
 * far the stable values of all nodes move when a node's start value is redrawn (value centrality)
 * or its outgoing inputs are null-mutated (total centrality).
 */
public class FunctionsAnalysis {
	/**
	 * Entry j is the mean over simulations pairs of x_j - x'_j, squared when squared is set: x runs
	 * first from a random start changed by firstStart, x' runs second from the same start changed by
	 * secondStart. Pairs in which either run does not converge are left out; NaN when none is left.
	 */
	public static double[] pairedDifferences(RegulatoryNetwork first, RegulatoryNetwork second, int simulations, ConvergenceParameters parameters, Consumer<double[]> firstStart, Consumer<double[]> secondStart, boolean squared) {
		double[] result = new double[first.size()];
		int pairs = 0;
		for (int s = 0; s < simulations; s++) {
			// Each node starts uniformly in [0, 1); both runs of a pair share this draw before
			// their own changes.
			double[] start = ThreadLocalRandom.current().doubles(first.size()).toArray();
			// A separate copy, so changes made by firstStart never reach the second run's start.
			double[] start2 = start.clone();
			firstStart.accept(start);
			secondStart.accept(start2);
			// -1 holds no node fixed.
			double[] x = parameters.stableSteadyState(first, start, -1);
			// The second run is skipped when the first did not converge; a null x2 covers a
			// failure of either run.
			double[] x2 = x == null ? null : parameters.stableSteadyState(second, start2, -1);
			if (x2 == null)
				continue;
			for (int j = 0; j < result.length; j++)
				result[j] += squared ? (x[j] - x2[j]) * (x[j] - x2[j]) : x[j] - x2[j];
			pairs++;
		}
		// With no converged pair every entry is 0.0 / 0, i.e. NaN.
		MathLib.divideDoubleArraysUnchecked(result, pairs);
		return result;
	}

	/**
	 * The value centrality row of a node set: the second run's start redraws every listed node, all
	 * to one shared value when coupled, each its own otherwise.
	 */
	public static double[] valueDifferences(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters, boolean coupled, int[] nodes) {
		// One network for both runs, and the first start is left as drawn, so only the redrawn
		// nodes separate the runs.
		return pairedDifferences(network, network, simulations, parameters, start -> {
		}, start -> {
			// Drawn once per start even when not coupled, where it goes unused.
			double shared = ThreadLocalRandom.current().nextDouble();
			for (int node : nodes)
				start[node] = coupled ? shared : ThreadLocalRandom.current().nextDouble();
		}, true);
	}

	/**
	 * The total centrality row of a node set: the second run is on a clone in which every input
	 * coming from a listed node is null-mutated.
	 */
	public static double[] totalDifferences(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters, int[] nodes) {
		// The mutations go on a copy, so the caller's network is unchanged; the copy also keeps
		// any null mutations already present.
		RegulatoryNetwork mutated = network.cloneClean();
		for (int node : nodes)
			mutated.addNullMutation(mutated.getConnectionsBySource(node));
		// Both starts are left as drawn, so only the mutation separates the runs.
		return pairedDifferences(network, mutated, simulations, parameters, start -> {
		}, start -> {
		}, true);
	}

	/**
	 * Row i perturbs node i and entry j measures node j; this costs size * simulations pairs of
	 * runs.
	 */
	public static double[][] valueCentralityMatrix(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters) {
		double[][] matrix = new double[network.size()][];
		for (int i = 0; i < network.size(); i++)
			matrix[i] = valueDifferences(network, simulations, parameters, false, new int[] { i });
		return matrix;
	}

	/**
	 * The mean over all nodes, the perturbed node included.
	 */
	public static double valueCentrality(RegulatoryNetwork network, int node, int simulations, ConvergenceParameters parameters) {
		return MathLib.average(valueDifferences(network, simulations, parameters, false, new int[] { node }));
	}

	public static double[][] totalCentralityMatrix(RegulatoryNetwork network, int simulations, ConvergenceParameters parameters) {
		double[][] matrix = new double[network.size()][];
		for (int i = 0; i < network.size(); i++)
			matrix[i] = totalDifferences(network, simulations, parameters, new int[] { i });
		return matrix;
	}

	/**
	 * The mean over all nodes, the mutated node included.
	 */
	public static double totalCentrality(RegulatoryNetwork network, int node, int simulations, ConvergenceParameters parameters) {
		return MathLib.average(totalDifferences(network, simulations, parameters, new int[] { node }));
	}

	/**
	 * The row means of a centrality matrix.
	 */
	public static double[] centralitiesFromMatrix(double[][] matrix) {
		double[] result = new double[matrix.length];
		for (int i = 0; i < matrix.length; i++)
			result[i] = MathLib.average(matrix[i]);
		return result;
	}

	/**
	 * The column means of a centrality matrix.
	 */
	public static double[] sensitivitiesFromMatrix(double[][] matrix) {
		// Needs at least one row; with [[1, 3], [5, 7]] the result is [3, 5].
		double[] result = new double[matrix[0].length];
		for (double[] row : matrix)
			MathLib.addDoubleArraysUnchecked(result, row);
		MathLib.divideDoubleArraysUnchecked(result, matrix.length);
		return result;
	}

	/**
	 * For each of simulations random starts the node is held at innersimulations newly drawn values
	 * in turn while the others run to convergence; the start scores the mean over all nodes of the
	 * variance of their stable values across those runs. Returns the mean score.
	 */
	public static double dynamicCentrality(RegulatoryNetwork network, int node, int simulations, int innersimulations, ConvergenceParameters parameters) {
		double score = 0;
		for (int s = 0; s < simulations; s++) {
			// Drawn once per outer simulation; only the held node's entry is redrawn below.
			double[] start = ThreadLocalRandom.current().doubles(network.size()).toArray();
			ArrayList<double[]> states = new ArrayList<double[]>();
			for (int k = 0; k < innersimulations; k++) {
				start[node] = ThreadLocalRandom.current().nextDouble();
				// Holding the node fixed keeps its drawn value through the whole run.
				double[] state = parameters.stableSteadyState(network, start, node);
				// Runs that do not converge are dropped, so each variance covers only the
				// converged ones.
				if (state != null)
					states.add(state);
			}
			double variances = 0;
			for (int j = 0; j < network.size(); j++) {
				double mean = 0, square = 0;
				for (double[] state : states) {
					// With no converged run both sums stay 0, so that start scores 0, not NaN.
					mean += state[j] / states.size();
					square += state[j] * state[j] / states.size();
				}
				// The population variance E[x^2] - E[x]^2; stable values 0 and 1 give 0.5 - 0.25 =
				// 0.25.
				variances += square - mean * mean;
			}
			// The held node's own variance is part of this mean.
			score += variances / network.size();
		}
		// simulations = 0 gives 0.0 / 0, i.e. NaN.
		return score / simulations;
	}
}
