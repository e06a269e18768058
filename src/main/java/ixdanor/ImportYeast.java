/*
 * Builds a regulatory network from two tab-separated files, one of activating links and one of
 * inhibiting links, each read twice. The first two passes collect the distinct lowercased names in
 * column 2 of both files into a list whose positions are node indices, activating file first. The
 * last two passes add an edge from column 2 to column 1 for each line, signed true for the
 * activating file and false for the inhibiting one. The lists then go to NetworkGenerator.
 */
package ixdanor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import jimena.analysis.NetworkGenerator;
import jimena.binaryrn.RegulatoryNetwork;

public class ImportYeast {
	public static RegulatoryNetwork yeastNetwork() {
		RegulatoryNetwork r = null;
		// There are four readers because each file is read once for names and once for edges, and
		// a reader cannot be rewound.
		try (BufferedReader br = new BufferedReader(new FileReader(new File("IxdaNorNets/Yeast/Activating TFs on TFs. Influenced Influencing without tailing p.txt")));
				BufferedReader br2 = new BufferedReader(new FileReader(new File("IxdaNorNets/Yeast/Inhibiting TFs on TFs. Influenced Influencing without tailing p.txt")));
				BufferedReader br3 = new BufferedReader(new FileReader(new File("IxdaNorNets/Yeast/Activating TFs on TFs. Influenced Influencing without tailing p.txt")));
				BufferedReader br4 = new BufferedReader(new FileReader(new File("IxdaNorNets/Yeast/Inhibiting TFs on TFs. Influenced Influencing without tailing p.txt")))) {
			ArrayList<String> nameList = new ArrayList<String>();
			String line;
			while ((line = br.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				String Influencing = lineArray[2].toLowerCase();
				if (!nameList.contains(Influencing))
					nameList.add(Influencing);
			}
			// Names already taken from the activating file keep their index, so only new names
			// from the inhibiting file are appended.
			while ((line = br2.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				String Influencing = lineArray[2].toLowerCase();
				if (!nameList.contains(Influencing))
					nameList.add(Influencing);
			}
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			ArrayList<Boolean> activating = new ArrayList<Boolean>();
			while ((line = br3.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				String Influenced = lineArray[1].toLowerCase();
				// Targets that never appear in column 2 of either file are skipped. Column 0 is
				// not read. For a line "x\tb\ta", the edge from a to b is kept only if b is a
				// source somewhere.
				if (nameList.indexOf(Influenced) == -1)
					continue;
				String Influencing = lineArray[2].toLowerCase();
				to.add(nameList.indexOf(Influenced));
				from.add(nameList.indexOf(Influencing));
				// Lines are not merged, so a link listed twice becomes two edges.
				activating.add(true);
			}
			while ((line = br4.readLine()) != null) {
				String[] lineArray = line.split("\\t");
				String Influenced = lineArray[1].toLowerCase();
				if (nameList.indexOf(Influenced) == -1)
					continue;
				String Influencing = lineArray[2].toLowerCase();
				to.add(nameList.indexOf(Influenced));
				from.add(nameList.indexOf(Influencing));
				activating.add(false);
			}
			NetworkGenerator.addInputLoops(from, to, activating, nameList.size());
			r = NetworkGenerator.constructNetwork(from, to, activating, nameList.size());
			r.setNames(nameList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null when either file cannot be opened or a line has fewer than three columns.
		return r;
	}
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor ConvergenceComparator(int, ConvergenceParameters) is undefined\n\tThe method totalCentralityMatrix(RegulatoryNetwork, int, ConvergenceParameters) in the type FunctionsAnalysis is not applicable for the arguments (RegulatoryNetwork, ConvergenceComparator)\n");
	}
}
