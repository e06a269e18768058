/*
 * Loads the Arabidopsis floral network, prints its discrete stable steady states, then scans every
 * set of one or two null-mutated inputs. For each set, BasinAnalyzer prints the set's description
 * and the result of basinOfInflStates. That method simulates 500 random starts and sums the hits
 * of the states with nodes 3 and 11 above 0.5. mutationAnalysis mutates and restores the one
 * shared network around each analyzer call.
 */
package test.thaliana;

import java.io.File;
import java.util.ArrayList;

import jimena.binaryrn.NetworkConnection;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.libs.NetworkAnalyzer;
import jimena.libs.StringLib;
import jimena.simulationmethods.NormalizedHillCubeMethod;
import jimena.sssearcher.RandomSearcher;
import jimena.sssearcher.SSSearchResult;

public class ThalianaMutationsBasins
{
    public static void main(String[] args)
    {
        RegulatoryNetwork network = new RegulatoryNetwork();
        
        try
        {
            network.loadYEdFile(new File("realnetworks/Thaliana/Arabidopsis Floral Organ Fate Determination 2010 Real Boolean Functions.graphml"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        StringLib.printDiscreteSSS(network.getNodeNames(), network.discreteStableSteadyStates());
        
        ThalianaMutationsBasins tmp = new ThalianaMutationsBasins();
        
        NetworkAnalyzer analyzer = tmp.new BasinAnalyzer();
        
        mutationAnalysis(network, 2, analyzer);
        
    }
    
    // fraction of random starts that end in a state where nodes 3 and 11 are active
    public static double basinOfInflStates(RegulatoryNetwork network)
    {
        int starts = 500;
        int basin = 0;
        
        // getResults and getCounter are read as parallel lists, with entry i of the counter
        // counting the starts that reached state i.
        SSSearchResult sss = network.stableSteadyStatesWithBasins(starts, new StandardConvergenceParameters(new NormalizedHillCubeMethod(), 0.05),new RandomSearcher());
        
        for (int i=0;i<sss.getResults().size();i++)
        {
            // Indices 3 and 11 are fixed positions, so the network needs at least 12 nodes; 0.5
            // splits the continuous values into active and inactive.
            if(sss.getResults().get(i)[3] > 0.5 && sss.getResults().get(i)[11] > 0.5)
                basin += sss.getCounter().get(i);
        }
        
        // Dividing by starts, not by the counter sum, turns for example 120 hits out of 500 into
        // 0.24.
        return (double) basin / starts;
    }
    
    /**
     * The skip branch keeps the budget and the include branch spends one; with budget 2 and n
     * connections it analyzes n + n(n-1)/2 networks, for example 55 for n = 10.
     */
    public static void mutationAnalysis(RegulatoryNetwork original, ArrayList<NetworkConnection> usedInputs, NetworkConnection curInput, int numberOfMutations, NetworkAnalyzer analyzer)
    {
        if (numberOfMutations == 0)
            return;
        
        //this input if every other input 0 mutants are allowed
        if (original.getNextConnection(curInput) != null)
            mutationAnalysis(original, usedInputs, original.getNextConnection(curInput), numberOfMutations, analyzer);
        
        //the restriction of numberOfMutation mutants
        ArrayList<NetworkConnection> newUsedInputs = (ArrayList<NetworkConnection>) usedInputs.clone();
        newUsedInputs.add(curInput);
        
        original.addNullMutation(newUsedInputs);
        
        //analyze this network
        analyzer.run(original, original.getConnectionString(newUsedInputs));
        
        // Restoring before the include branch makes later sets start from the unmutated network.
        original.restore();
        
        //mutations followed by other mutants...
        if (original.getNextConnection(curInput) != null)
            mutationAnalysis(original, newUsedInputs, original.getNextConnection(curInput), numberOfMutations-1, analyzer);
    }
    
    public static void mutationAnalysis(RegulatoryNetwork original, int numberOfMutations, NetworkAnalyzer analyzer)
    {
        mutationAnalysis(original, new ArrayList<NetworkConnection>(), original.getFirstConnection(), numberOfMutations, analyzer);
    }
    
    private class BasinAnalyzer extends NetworkAnalyzer
    {
        @Override
        public void run(RegulatoryNetwork network)
        {
            
            
        }
        
        @Override
        public void run(RegulatoryNetwork network, String description)
        {
            System.out.print(description + ": ");
            double basin = basinOfInflStates(network);
            System.out.println(basin);
            
        }
    }

}
