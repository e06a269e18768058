/*
 * Loads the Th network and computes a value centrality matrix from 200 SQUAD simulations at 0.05.
 * It prints the node names as a quoted, comma-separated line and a blank line. Then it prints the
 * matrix twice as a nested brace literal: raw, then with each row divided by its own sum.
 */
package diss;

import java.io.File;

import jimena.analysis.FunctionsAnalysis;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.libs.MathLib;
import jimena.simulationmethods.SQUADMethod;

public class Clustering {

	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Th/Th 2010 Version corrected layouted loops.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new SQUADMethod(),0.05);
		
		int simulations = 200;

		for (String name : network.getNodeNames())
			System.out.print("\""+name+"\",");
		System.out.println();
		System.out.println();
		
		double[][] matrixTC = null;
		try {
			matrixTC = FunctionsAnalysis.valueCentralityMatrix(network,simulations, parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		printMatrix(matrixTC);
		
		double[][] matrixTCnormalized = new double[matrixTC.length][matrixTC[0].length];
		for (int i = 0; i < matrixTC.length; i++)
			for (int j = 0; j < matrixTC[0].length; j++)
				matrixTCnormalized[i][j] = matrixTC[i][j]/MathLib.sum(matrixTC[i]); 
		
		printMatrix(matrixTCnormalized);
	}
	
	public static String math(double input) {
		// Rewrites the exponent marker, so 1.5E-4 becomes 1.5*^-4, while numbers printed without
		// an exponent pass through unchanged.
		return String.valueOf(input).replaceAll("E", "\\*^");
	}
	
	public static void printMatrix(double[][] matrix) {
		System.out.print("{");
		for (int i = 0; i < matrix.length; i++) {
			System.out.print("{");
			for (int j = 0; j < matrix[0].length; j++) {
				System.out.print(math(matrix[i][j]));
				// Commas go only between entries, and the row width is taken from row 0 for every
				// row.
				if (j != matrix[0].length-1)
					System.out.print(",");
			}
			System.out.print("}");
			if (i != matrix.length-1)
				System.out.print(",");
		}
		System.out.println("}");
	}

}
