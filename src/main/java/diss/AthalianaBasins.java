/*
 * Loads a floral organ network from a yEd GraphML file and runs a basin search for stable steady
 * states, with 1,000,000 as its count and Hill cube simulation at 0.06. It prints the elapsed
 * milliseconds, then the node names, then one tab-separated row per state found.
 */
package diss;

import java.io.File;
import java.util.Arrays;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.ConvergenceParameters;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.NormalizedHillCubeMethod;
import jimena.sssearcher.RandomSearcher;
import jimena.sssearcher.SSSearchResult;

public class AthalianaBasins {
	public static void main(String[] args) {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Thaliana/Arabidopsis Floral Organ Fate Determination 2010 Real Boolean Functions.graphml"));
		
		ConvergenceParameters parameters = new StandardConvergenceParameters(new NormalizedHillCubeMethod(),0.06);
		
		RandomSearcher searcher = new RandomSearcher();
		long start = System.currentTimeMillis();
		SSSearchResult result = network.stableSteadyStatesWithBasins(1000000,parameters,searcher);
		// The timing covers only the search call, not loading the file.
		System.out.println(System.currentTimeMillis()-start);
		
		System.out.println(Arrays.toString(network.getNodeNames()));
		// Results and counters are read by the same index, so each row shows state i followed by
		// its counter entry i.
		for (int i = 0; i < result.getResults().size(); i++) {
			for (int j = 0; j < result.getResults().get(i).length; j++)
				System.out.print(result.getResults().get(i)[j]+"\t");
			System.out.print(result.getCounter().get(i));
			System.out.println();
		}
	}
}
