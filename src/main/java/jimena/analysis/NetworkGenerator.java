package jimena.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import jimena.binaryrn.RegulatoryNetwork;

/**
 * Builds networks from edge lists and generates random Erdos-Renyi and scale-free networks; nodes
 * are named n0, n1, ...
 */
public class NetworkGenerator {
	/**
	 * Edge k is an input of node to[k] from from[k], activating iff activating[k].
	 */
	public static RegulatoryNetwork constructNetwork(ArrayList<Integer> from, ArrayList<Integer> to, ArrayList<Boolean> activating, int size) {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < size; i++)
			names.add("n" + i);
		return new RegulatoryNetwork(names, from, to, activating);
	}

	/**
	 * Appends an activating self-loop for every node that is no edge's target.
	 */
	public static void addInputLoops(ArrayList<Integer> from, ArrayList<Integer> to, ArrayList<Boolean> activating, int size) {
		// The Boolean rule is off for a node without inputs; an activating self-loop lets it keep
		// its own value.
		for (int i = 0; i < size; i++)
			if (!to.contains(i)) {
				from.add(i);
				to.add(i);
				activating.add(true);
			}
	}

	/**
	 * connections distinct edges between distinct random nodes, redrawn until the graph is connected
	 * (ignoring direction); null when 1000 draws find none.
	 */
	public static RegulatoryNetwork constructERnetwork(int size, int connections, int cycles, boolean inputLoops, double act) {
		Random random = ThreadLocalRandom.current();
		for (int draw = 0; draw < 1000; draw++) {
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			// connections must not exceed size * (size - 1), the number of ordered pairs of
			// distinct nodes, or this loop cannot finish.
			while (from.size() < connections) {
				int a = random.nextInt(size), b = random.nextInt(size);
				// No self-loops and no repeated directed edge; a->b and b->a may both occur.
				if (a != b && !hasEdge(from, to, a, b)) {
					from.add(a);
					to.add(b);
				}
			}
			if (connected(from, to, size))
				return finish(from, to, size, cycles, inputLoops, act, random);
		}
		return null;
	}

	/**
	 * Preferential attachment: node i >= 1 joins an earlier node picked with probability
	 * proportional to its degree + 1; the remaining edges join a node picked the same way to a
	 * uniformly picked other one. Null when connections < size - 1 or the edges cannot be placed.
	 */
	public static RegulatoryNetwork constructSFnetwork(int size, int connections, int cycles, boolean inputLoops, double act) {
		// size - 1 edges are exactly the spanning tree built below; size * (size - 1) is every
		// ordered pair of distinct nodes.
		if (connections < size - 1 || connections > size * (size - 1))
			return null;
		Random random = ThreadLocalRandom.current();
		ArrayList<Integer> from = new ArrayList<Integer>();
		ArrayList<Integer> to = new ArrayList<Integer>();
		int[] degree = new int[size];
		// Node i always joins one of nodes 0 to i - 1, so the first size - 1 edges form a tree and
		// the graph is connected.
		for (int i = 1; i < size; i++)
			link(from, to, degree, i, preferential(degree, i, random), random);
		// link adds nothing for an edge already present, so near the upper bound many draws may be
		// needed.
		while (from.size() < connections) {
			int a = preferential(degree, size, random);
			// One of the size - 1 other nodes, shifted past a so it never equals a. Example: size
			// 5, a = 2 maps draws 0..3 to 0, 1, 3, 4.
			int b = random.nextInt(size - 1);
			link(from, to, degree, a, b < a ? b : b + 1, random);
		}
		return finish(from, to, size, cycles, inputLoops, act, random);
	}

	private static boolean hasEdge(ArrayList<Integer> from, ArrayList<Integer> to, int a, int b) {
		for (int k = 0; k < from.size(); k++)
			if (from.get(k) == a && to.get(k) == b)
				return true;
		return false;
	}

	/**
	 * Needs size >= 1, as node 0 is the seed.
	 */
	private static boolean connected(ArrayList<Integer> from, ArrayList<Integer> to, int size) {
		boolean[] reached = new boolean[size];
		reached[0] = true;
		// Repeats passes until none reaches a new node; an edge spreads reach both ways, so
		// direction is ignored.
		for (boolean grown = true; grown;) {
			grown = false;
			for (int k = 0; k < from.size(); k++)
				if (reached[from.get(k)] != reached[to.get(k)]) {
					reached[from.get(k)] = reached[to.get(k)] = true;
					grown = true;
				}
		}
		for (boolean r : reached)
			if (!r)
				return false;
		return true;
	}

	/**
	 * A node below count, picked with probability proportional to its degree + 1.
	 */
	private static int preferential(int[] degree, int count, Random random) {
		// The +1 lets nodes of degree 0 be picked. Example: degrees [2, 0, 1] weigh 3, 1, 2 of 6,
		// so picks 0-2, 3 and 4-5 return 0, 1 and 2.
		int total = 0;
		for (int i = 0; i < count; i++)
			total += degree[i] + 1;
		int pick = random.nextInt(total);
		for (int i = 0;; i++)
			if ((pick -= degree[i] + 1) < 0)
				return i;
	}

	/**
	 * Adds an edge between a and b in a random direction unless that edge is there already.
	 */
	private static void link(ArrayList<Integer> from, ArrayList<Integer> to, int[] degree, int a, int b, Random random) {
		if (random.nextBoolean()) {
			int swap = a;
			a = b;
			b = swap;
		}
		if (hasEdge(from, to, a, b))
			return;
		from.add(a);
		to.add(b);
		// Degree counts both incoming and outgoing edges, and grows only when the edge is really
		// added.
		degree[a]++;
		degree[b]++;
	}

	/**
	 * Signs each edge activating with probability act, adds activating self-loops to cycles
	 * distinct random nodes that have inputs, then the input loops if asked.
	 */
	private static RegulatoryNetwork finish(ArrayList<Integer> from, ArrayList<Integer> to, int size, int cycles, boolean inputLoops, double act, Random random) {
		ArrayList<Boolean> activating = new ArrayList<Boolean>();
		for (int k = 0; k < from.size(); k++)
			activating.add(random.nextDouble() < act);
		// Distinct targets in first-seen order, so the shuffle alone decides which ones get loops.
		ArrayList<Integer> targets = new ArrayList<Integer>(new LinkedHashSet<Integer>(to));
		Collections.shuffle(targets, random);
		// Asking for more cycles than there are targets gives every target one loop.
		for (int node : targets.subList(0, Math.min(cycles, targets.size()))) {
			from.add(node);
			to.add(node);
			activating.add(true);
		}
		if (inputLoops)
			addInputLoops(from, to, activating, size);
		return constructNetwork(from, to, activating, size);
	}
}
