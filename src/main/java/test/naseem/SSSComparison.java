/*
 * Running main always throws an Error with a fixed message at once and does nothing else.
 */
package test.naseem;

public class SSSComparison
{
	
	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problem: \n\tThe method deletionStabilityIndex(double, double, int, SimulationMethod, double, double, int, int, int, int, boolean) is undefined for the type RegulatoryNetwork\n");
	}
}
