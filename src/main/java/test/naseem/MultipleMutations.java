/*
 * Loads the Arabidopsis floral network, stores its discrete stable steady states as a baseline,
 * prints them and times a mutation scan. mutationAnalysis walks the connections in
 * getNextConnection order and visits every non-empty set of up to numberOfMutations inputs. For
 * each set it null-mutates that set on the one shared network, hands the network to a
 * NetworkAnalyzer with a description, then restores it. MostAffectedNodes compares against
 * origSSS, so main fills it before the scan.
 */
package test.naseem;

import java.io.File;
import java.util.ArrayList;

import jimena.binaryrn.NetworkConnection;
import jimena.binaryrn.RegulatoryNetwork;
import jimena.libs.MathLib;
import jimena.libs.NetworkAnalyzer;
import jimena.libs.SSSLib;
import jimena.libs.StringLib;

public class MultipleMutations
{
    /**
     * Baseline filled by main and read by MostAffectedNodes; it is null until main sets it.
     */
    public static ArrayList<byte[]> origSSS;
    
    private class ContSSS extends NetworkAnalyzer
    {
        @Override
        public void run(RegulatoryNetwork network)
        {
            
        }
    
        @Override
        public void run(RegulatoryNetwork network, String description)
        {
            throw new Error("Unresolved compilation problem: \n\tThe method stableSteadyStates(ConvergenceParameters, long, SSSearcher) in the type RegulatoryNetwork is not applicable for the arguments (double, double, SimulationMethod, double, double, double, int, null, int, RandomSearcher)\n");
        }
    }
    
    private class NumberOfDiscSSS extends NetworkAnalyzer
    {
        private long processed = 0;
        
        @Override
        public void run(RegulatoryNetwork network)
        {
        }
    
        @Override
        public void run(RegulatoryNetwork network, String description)
        {
            throw new Error("Unresolved compilation problems: \n\tThe method byteSetDifference(List<byte[]>, List<byte[]>, Set<Integer>) in the type SSSLib is not applicable for the arguments (ArrayList<byte[]>, ArrayList<byte[]>)\n\tThe method byteSetDifference(List<byte[]>, List<byte[]>, Set<Integer>) in the type SSSLib is not applicable for the arguments (ArrayList<byte[]>, ArrayList<byte[]>)\n");
        }
    }
    
    /**
     * Each call splits into two branches: skip curInput and keep the budget, or add it and spend
     * one. Each set is reached by exactly one path; with connections a, b, c and budget 2 the
     * order is {c}, {b}, {b,c}, {a}, {a,c}, {a,b}.
     */
    public static void mutationAnalysis(RegulatoryNetwork original, ArrayList<NetworkConnection> usedInputs, NetworkConnection curInput, int numberOfMutations, NetworkAnalyzer analyzer)
    {
        // A budget of 0 analyzes nothing, also when it is passed in at the top level.
        if (numberOfMutations == 0)
            return;
        
        //this input if every other input 0 mutants are allowed
        if (original.getNextConnection(curInput) != null)
            mutationAnalysis(original, usedInputs, original.getNextConnection(curInput), numberOfMutations, analyzer);
        
        //the restriction of numberOfMutation mutants
        ArrayList<NetworkConnection> newUsedInputs = (ArrayList<NetworkConnection>) usedInputs.clone();
        // Copying leaves the caller's list unchanged for its own later steps; the copy is shallow,
        // so the connection objects themselves are shared.
        newUsedInputs.add(curInput);
        
        original.addNullMutation(newUsedInputs);
        
        //analyze this network
        analyzer.run(original, original.getConnectionString(newUsedInputs));
        
        // Restoring after every run makes each set start from the unmutated network; an exception
        // thrown in run would skip this step.
        original.restore();
        
        //mutations followed by other mutants...
        if (original.getNextConnection(curInput) != null)
            mutationAnalysis(original, newUsedInputs, original.getNextConnection(curInput), numberOfMutations-1, analyzer);
    }
    
    public static void mutationAnalysis(RegulatoryNetwork original, int numberOfMutations, NetworkAnalyzer analyzer)
    {
        mutationAnalysis(original, new ArrayList<NetworkConnection>(), original.getFirstConnection(), numberOfMutations, analyzer);
    }
    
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
        
        long start = System.currentTimeMillis();
        
        origSSS = network.discreteStableSteadyStates();
        
        StringLib.printDiscreteSSS(network.getNodeNames(), origSSS);
        
        StringLib.printByteVectorList(origSSS);
        
        MultipleMutations test = new MultipleMutations();
        
        NumberOfDiscSSS analyzer =  test.new NumberOfDiscSSS();
        // A budget of 1 analyzes each connection alone.
        mutationAnalysis(network, 1, analyzer);
        
        // The elapsed milliseconds include the baseline computation and printing.
        System.out.println(System.currentTimeMillis() - start);
    }
    
    private class MostAffectedNodes extends NetworkAnalyzer
    {
        private double[] result = null;
        private int counter = 0;
        
        @Override
        public void run(RegulatoryNetwork network)
        {
        }
    
        @Override
        public void run(RegulatoryNetwork network, String description)
        {
            // The first difference vector becomes result, and later ones are added into it element
            // by element; getResult divides by counter to give the mean over the analyzed
            // networks.
            if (result == null)
                result = SSSLib.byteSetDifferenceSingle(network.discreteStableSteadyStates(), origSSS);
            else 
                MathLib.addDoubleArraysUnchecked(result, SSSLib.byteSetDifferenceSingle(network.discreteStableSteadyStates(), origSSS));
            
            counter++;
        }
    
        public double[] getResult()
        {
            MathLib.divideDoubleArraysUnchecked(result, counter);
            
            return result;
        }
    
    }
    
}
