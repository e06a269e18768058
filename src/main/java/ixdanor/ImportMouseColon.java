/*
 * Builds a regulatory network from a comma-separated file of quoted names, read in two passes. The
 * first pass collects every lowercased, unquoted name from columns 0 and 1 into a list whose
 * positions are node indices. The second pass adds one edge per line from column 1 to column 0:
 * inhibiting when column 3 contains "-", activating otherwise. Edges pass through addNoDuplicates,
 * so a repeated signed edge is stored once before the lists reach NetworkGenerator.
 */
package ixdanor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import jimena.analysis.NetworkGenerator;
import jimena.binaryrn.RegulatoryNetwork;

public class ImportMouseColon {

	public static RegulatoryNetwork mouseNetwork() {
		
		String path = "IxdaNorNets/Mouse Colon/colon_subnet_1-3.txt";

		
		RegulatoryNetwork r = null;
		
		try (BufferedReader br = new BufferedReader(new FileReader(new File(path)));
				BufferedReader br2 = new BufferedReader(new FileReader(new File(path)))) {
		
			ArrayList<String> nameList = new ArrayList<String>();

			String line;
			while ((line = br.readLine()) != null) {
				String[] lineArray = line.split(",");
				

				String Influencing = lineArray[1].toLowerCase();
				// Quotes are stripped so that the same name matches whether or not it was quoted.
				Influencing = Influencing.replace("\"", "");

				// The source is added before the target, so on a new line "b","a" the node a gets
				// the lower index.
				if(!nameList.contains(Influencing)) nameList.add(Influencing);

				String Influenced = lineArray[0].toLowerCase();
				Influenced = Influenced.replace("\"", "");

				if(!nameList.contains(Influenced)) nameList.add(Influenced);
			}
			
			System.out.println(nameList);
			
			
			
			ArrayList<Integer> from = new ArrayList<Integer>();
			ArrayList<Integer> to = new ArrayList<Integer>();
			ArrayList<Boolean> activating = new ArrayList<Boolean>();
			
			while ((line = br2.readLine()) != null) {
				String[] lineArray = line.split(",");

				// Any text in column 3 without "-" counts as activating. A line therefore needs at
				// least four columns, or the whole import fails and returns null.
				if(!lineArray[3].contains("-")) {
					String influenced = lineArray[0].toLowerCase();
					influenced = influenced.replace("\"", "");
					String influencing = lineArray[1].toLowerCase();
					influencing = influencing.replace("\"", "");
					
					if(nameList.indexOf(influenced)!=-1 && nameList.indexOf(influencing)!=-1) addNoDuplicates(from, to, activating, nameList.indexOf(influencing), nameList.indexOf(influenced), true);
				
				}
				
				else {
					String influenced = lineArray[0].toLowerCase();
					influenced = influenced.replace("\"", "");
					String influencing = lineArray[1].toLowerCase();
					influencing = influencing.replace("\"", "");

					if(nameList.indexOf(influenced)!=-1 && nameList.indexOf(influencing)!=-1) addNoDuplicates(from, to, activating, nameList.indexOf(influencing), nameList.indexOf(influenced), false);
				}
			}
			
			NetworkGenerator.addInputLoops(from, to, activating, nameList.size());
			
			r = NetworkGenerator.constructNetwork(from, to, activating, nameList.size()); // Neues Netzwerk generieren
			r.setNames(nameList); // Namensliste setzen
		
		}
		catch (Exception e) {			
			e.printStackTrace();
		}
		
		return r;
	}
	
	
	/**
	 * Appends the edge to the three parallel lists unless an edge with the same source, target and
	 * sign is already stored; in that case it prints that edge's index. With (from 2, to 0, true)
	 * stored, adding (2, 0, true) prints "BING: 0" and changes nothing. Adding (2, 0, false) is
	 * appended at index 1.
	 */
	public static void addNoDuplicates(ArrayList<Integer> from, ArrayList<Integer> to, ArrayList<Boolean> activating, int newFrom, int newTo, boolean newActivating) {
		boolean write = true;
		
		for(int i=0; i<to.size(); i++) {
			// Comparing an Integer element with an int unboxes it, so values are compared, not
			// references.
			if(to.get(i)==newTo) {
				if(from.get(i)==newFrom) {
					if(activating.get(i)==newActivating) {
						System.out.println("BING: " + i);
						write=false;
						break;
					}
				}
			}
		}
		if(write==false) {
			return;
		}
		
		to.add(newTo);
		from.add(newFrom);
		activating.add(newActivating);
		
		return;
	}
	
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor ConvergenceComparator(int, ConvergenceParameters) is undefined\n\tThe method totalCentrality(RegulatoryNetwork, int, ConvergenceParameters) in the type FunctionsAnalysis is not applicable for the arguments (RegulatoryNetwork, int, ConvergenceComparator)\n");
	}
}
