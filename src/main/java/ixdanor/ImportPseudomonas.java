package ixdanor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import jimena.analysis.FunctionsAnalysis;
import jimena.analysis.NetworkGenerator;
import jimena.analysis.Statistics;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.libs.MathLib;
import jimena.simulationmethods.SQUADMethod;

public class ImportPseudomonas {
	/**
	 * Reads the tab-separated file twice. The first pass numbers the sources in order of first
	 * appearance. The second adds edges whose column 2 is "+" or "-". Any failure is printed and
	 * yields null.
	 */
	public static RegulatoryNetwork pseudomonasNetwork() {
		RegulatoryNetwork r = null;
		try (BufferedReader br = new BufferedReader(new FileReader(new File("IxdaNorNets/Pseudomonas/bereinigt.txt")));
				BufferedReader br2 = new BufferedReader(new FileReader(new File("IxdaNorNets/Pseudomonas/bereinigt.txt")))) {
			ArrayList<String> nodes = new ArrayList<String>();
			String line;
			while ((line = br.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				String influencing = lineArray[0].toLowerCase();
				if (!nodes.contains(influencing))
					nodes.add(influencing);
			}
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			ArrayList<Boolean> activating = new ArrayList<Boolean>();
			while ((line = br2.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				if (lineArray[2].equals("+")) {
					String influenced = lineArray[1].toLowerCase();
					String influencing = lineArray[0].toLowerCase();
					// Targets never seen as a source have no node, so the edge is skipped.
					if (nodes.indexOf(influenced) == -1)
						continue;
					to.add(nodes.indexOf(influenced));
					from.add(nodes.indexOf(influencing));
					activating.add(true);
				}
				if (lineArray[2].equals("-")) {
					String influenced = lineArray[1].toLowerCase();
					String influencing = lineArray[0].toLowerCase();
					if (nodes.indexOf(influenced) == -1)
						continue;
					to.add(nodes.indexOf(influenced));
					from.add(nodes.indexOf(influencing));
					activating.add(false);
				}
			}
			NetworkGenerator.addInputLoops(from, to, activating, nodes.size());
			r = NetworkGenerator.constructNetwork(from, to, activating, nodes.size());
			r.setNames(nodes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Prints a summary line, then one tab-separated row per node.
	 */
	public static void main(String[] args) {
		// A read failure gives a null network; its error is already printed, so the program stops.
		RegulatoryNetwork net = pseudomonasNetwork();
		if (net == null)
			System.exit(1);
		System.out.println(net.size());
		System.out.println(net.getConnections().size());
		int simulations = 1;
		ConvergenceParameters cvp = new StandardConvergenceParameters(new SQUADMethod(), 0.05);
		// matrixTC holds the matrix from totalCentralityMatrix and matrixNDC the one from
		// valueCentralityMatrix.
		// If either computation fails, its error is printed and the program stops.
		double[][] matrixTC = null;
		try {
			matrixTC = FunctionsAnalysis.totalCentralityMatrix(net, simulations, cvp);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
		double[][] matrixNDC = null;
		try {
			matrixNDC = FunctionsAnalysis.valueCentralityMatrix(net, simulations, cvp);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
		// Summary columns are the mean centrality from matrixNDC, the mean from matrixTC, and their
		// ratio. Next come the Gini of matrixTC and matrixNDC centralities and sensitivities. Last
		// is the dot product of centralities and sensitivities, for matrixNDC and then for matrixTC.
		double cenNDC = MathLib.average(FunctionsAnalysis.centralitiesFromMatrix(matrixNDC));
		double cenTC = MathLib.average(FunctionsAnalysis.centralitiesFromMatrix(matrixTC));
		System.out.print("\n");
		System.out.print(cenNDC + "\t");
		System.out.print(cenTC + "\t");
		System.out.print((cenNDC / cenTC) + "\t");
		System.out.print(Statistics.gini(FunctionsAnalysis.centralitiesFromMatrix(matrixTC)) + "\t");
		System.out.print(Statistics.gini(FunctionsAnalysis.sensitivitiesFromMatrix(matrixTC)) + "\t");
		System.out.print(Statistics.gini(FunctionsAnalysis.centralitiesFromMatrix(matrixNDC)) + "\t");
		System.out.print(Statistics.gini(FunctionsAnalysis.sensitivitiesFromMatrix(matrixNDC)) + "\t");
		System.out.print(MathLib.dotProductUnchecked(FunctionsAnalysis.centralitiesFromMatrix(matrixNDC), FunctionsAnalysis.sensitivitiesFromMatrix(matrixNDC)) + "\t");
		System.out.print(MathLib.dotProductUnchecked(FunctionsAnalysis.centralitiesFromMatrix(matrixTC), FunctionsAnalysis.sensitivitiesFromMatrix(matrixTC)));
		System.out.print("\n");
		System.out.print("\n");
		System.out.print("\n");
		// Row columns are the name, matrixNDC centrality, dynamic centrality, matrixTC centrality,
		// matrixNDC and matrixTC sensitivity, and cycle index with true and then false. They end
		// with the counts of connections by source and by target, and whether the node has a loop.
		for (int i = 0; i < net.size(); i++) {
			double[] cenNDC2 = FunctionsAnalysis.centralitiesFromMatrix(matrixNDC);
			double[] cenTC2 = FunctionsAnalysis.centralitiesFromMatrix(matrixTC);
			double[] sensNDC2 = FunctionsAnalysis.sensitivitiesFromMatrix(matrixNDC);
			double[] sensTC2 = FunctionsAnalysis.sensitivitiesFromMatrix(matrixTC);
			System.out.print(net.getNodeNames()[i] + "\t");
			System.out.print(cenNDC2[i] + "\t");
			// If this call fails, its column holds NaN, so the row's later values keep their columns.
			try {
				System.out.print(FunctionsAnalysis.dynamicCentrality(net, i, 15, 15, cvp) + "\t");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.print(Double.NaN + "\t");
			}
			System.out.print(cenTC2[i] + "\t");
			System.out.print(sensNDC2[i] + "\t");
			System.out.print(sensTC2[i] + "\t");
			System.out.print(net.cycleIndex(i, true) + "\t");
			System.out.print(net.cycleIndex(i, false) + "\t");
			System.out.print(net.getConnectionsBySource(i).size() + "\t");
			System.out.print(net.getConnectionsByTarget(i).size() + "\t");
			System.out.print(net.hasLoop(i) + "\t");
			System.out.print("\n");
		}
	}
}
