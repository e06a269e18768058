/*
 * Builds a regulatory network from one tab-separated edge file read in two passes. The first pass
 * collects the distinct lowercased names of column 0, and each name's list position becomes its
 * node index. The second pass turns each line signed "+" or "-" in column 2 into an edge from
 * column 0 to column 1, held in three parallel lists that go to NetworkGenerator with the node
 * count.
 */
package ixdanor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import jimena.analysis.NetworkGenerator;
import jimena.binaryrn.RegulatoryNetwork;

public class ImportEcoli {
	
	public static RegulatoryNetwork eColiNetwork() {
		
		RegulatoryNetwork r = null;
		
		// There are two readers on the same file, one per pass, because each reader is consumed to
		// its end.
		try (BufferedReader br = new BufferedReader(new FileReader(new File("IxdaNorNets/E. coli/network_tf_tf without header.txt")));
				BufferedReader br2 = new BufferedReader(new FileReader(new File("IxdaNorNets/E. coli/network_tf_tf without header.txt")))) {
		
			ArrayList<String> TFNames = new ArrayList<String>();

			String line;
			while ((line = br.readLine()) != null) {
				String[] lineArray = line.split("\\t");

				String Influencing = lineArray[0].toLowerCase();
				
				// Keeps first-appearance order, so a name's index is fixed once it is added.
				if(!TFNames.contains(Influencing)) TFNames.add(Influencing);
			}
			
			
			
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			ArrayList<Boolean> activating = new ArrayList<Boolean>();
			
			while ((line = br2.readLine()) != null) {
				String[] lineArray = line.split("\\t");

				// Lines whose column 2 is neither "+" nor "-" add no edge.
				if(lineArray[2].equals("+")) {
					String Influenced = lineArray[1].toLowerCase();
					String Influencing = lineArray[0].toLowerCase();

					// Targets never seen in column 0 are dropped, and the source needs no check
					// because every column-0 name was collected. For "x\ty\t+", the edge is kept
					// only if y starts some line. Repeated lines are not merged.
					if(TFNames.indexOf(Influenced)==-1) continue;

					to.add(TFNames.indexOf(Influenced));
					from.add(TFNames.indexOf(Influencing) );
					activating.add(true);
				}
				
				if(lineArray[2].equals("-")) {
					String Influenced = lineArray[1].toLowerCase();
					String Influencing = lineArray[0].toLowerCase();
					
					if(TFNames.indexOf(Influenced)==-1) continue;

					to.add(TFNames.indexOf(Influenced));
					from.add(TFNames.indexOf(Influencing) );
					activating.add(false);
				}
			}
			
			NetworkGenerator.addInputLoops(from, to, activating, TFNames.size());
			
			r = NetworkGenerator.constructNetwork(from, to, activating, TFNames.size()); // Neues Netzwerk generieren
			r.setNames(TFNames); // Namensliste setzen
		
		}
		catch (Exception e) {			
			e.printStackTrace();
		}
		
		// This is null when any step above threw, for example on a line with fewer than three
		// columns.
		return r;
	}
	
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor ConvergenceComparator(int, ConvergenceParameters) is undefined\n\tThe method totalCentralityMatrix(RegulatoryNetwork, int, ConvergenceParameters) in the type FunctionsAnalysis is not applicable for the arguments (RegulatoryNetwork, ConvergenceComparator)\n");
	}
}
