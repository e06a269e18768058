/*
 * Loads the Chondrocyte network and prints a header of node names. It then computes directional
 * value centrality vectors for extPTHrP and extlhh 2000 times, from 10,000 SQUAD simulations at
 * 0.05 each. Each vector prints as a row that starts with the node's name. Helpers for selecting
 * entries by index, Pearson correlation and brace-style matrix output sit alongside.
 */
package diss;

import java.io.File;
import java.util.ArrayList;

import jimena.analysis2.DirectionalValueCentrality;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class DirectionalVCSingle {
	public static void main(String[] args) throws Exception{
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Chondrocyte/Chondrocyte.graphml"));

		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
	
		int simulations = 10000;

		// The leading tab leaves an empty first header cell, so the names line up with the values
		// after each row's name.
		System.out.print("\t");
		for (String s : network.getNodeNames())
			System.out.print(s+"\t");
		System.out.println();

		ArrayList<Integer> nodes = new ArrayList<Integer>();
		nodes.add(network.getNodeIndexByName("extPTHrP"));
		nodes.add(network.getNodeIndexByName("extlhh"));
		
		int outersim = 2000;
		
		// The rows alternate extPTHrP and extlhh, giving 4000 rows in all, and any exception ends
		// main.
		for (int i = 0; i < outersim; i++) for (int node : nodes) {
			String stringNode = network.getNodeNames()[node];
			double[] res = DirectionalValueCentrality.valueCentralityVector(network,node, simulations, parameters);
			System.out.print(stringNode+"\t");
			printArray(res);
		}
	
	}
	
	
	public static void printArray(double[] values) {
		for (double value : values)
			System.out.print(value+"\t");
		System.out.println();
	}
	
	/**
	 * Returns the entries at the listed indices, in list order. For example, {5,6,7} with indices
	 * [2,0] gives {7,5}, and an index past the array end throws.
	 */
	public static double[] significant(double[] array, ArrayList<Integer> significant) {
		double[] result = new double[significant.size()];
		for (int i = 0; i < significant.size(); i++)
			result[i] = array[significant.get(i)];
		return result;
	}
	
	  /**
	   * Computes Pearson correlation from single-pass sums as (n·Σpq − Σp·Σq) / sqrt((n·Σp² −
	   * (Σp)²)(n·Σq² − (Σq)²)), with n taken from p. Example: p={1,2,3} and q={2,4,6} give
	   * (84−72)/sqrt(6·24) = 12/12 = 1. A constant p or q makes the result 0/0, which is NaN.
	   */
	  public static double correlation(double[] p, double[] q) {
	        double Sp = 0.0;
	        double Sq = 0.0;
	        double Spp = 0.0;
	        double Sqq = 0.0;
	        double Spq = 0.0;
	        for (int i = 0; i < p.length; i++) {
	            Sp += p[i];
	            Sq += q[i];
	            Spp += p[i]*p[i];
	            Sqq += q[i]*q[i];
	            Spq += p[i]*q[i];
	        }
	        return (p.length * Spq - Sp * Sq) / Math.sqrt((p.length * Spp - Sp * Sp) * (p.length * Sqq - Sq * Sq));
	    }
	
	/**
	 * Prints the same brace format as Clustering.printMatrix, taking the row width from row 0.
	 */
	public static void printMatrix(double[][] matrix) {
		System.out.print("{");
		for (int i = 0; i < matrix.length; i++) {
			System.out.print("{");
			for (int j = 0; j < matrix[0].length; j++) {
				System.out.print(math(matrix[i][j]));
				if (j != matrix[0].length-1)
					System.out.print(",");
			}
			System.out.print("}");
			if (i != matrix.length-1)
				System.out.print(",");
		}
		System.out.println("}");
	}
	
	public static String math(double input) {
		return String.valueOf(input).replaceAll("E", "\\*^");
	}
}
