/*
 * Loads a regulatory network from a yEd graph file, and through twoMutations checks every pair of
 * inputs knocked out together. Each pair becomes a TwoMutations task on a four-thread pool. The
 * task null-mutates both inputs in a copy of the network, counts its discrete stable steady
 * states, and prints the pair when that count is not 5.
 */
package test.naseem;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.simulationmethods.NormalizedHillCubeMethod;

public class CopyOfSSSComparison
{
	
	public static void main(String[] args)
	{
		NormalizedHillCubeMethod simMeth = new NormalizedHillCubeMethod();
	    
	    double dt = 0.05;
		double maxT = 400;
		double stabilityMaxDiff = 1e-3;
		double stabilityMinTime = 4;
		int simulationsPerInput = 100;
    
        RegulatoryNetwork network = new RegulatoryNetwork();
        
        try
        {
            // A load failure only prints the stack trace, and main then ends normally.
            network.loadYEdFile(new File("realnetworks/Th/Th 2010 Version corrected layouted.graphml"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}
	
	public void twoMutations(RegulatoryNetwork network)
	{
	    ExecutorService exec = Executors.newFixedThreadPool(4);
	    
	    for (int i=0;i<network.getNetworkNodes().length;i++)
        {
            for (int j=0;j<network.getNetworkNodes()[i].getConnections().length;j++)
            {
                for (int k=i;k<network.getNetworkNodes().length;k++)
                {
                    // Starting k at i, and l past j on the same node, visits each unordered pair
                    // once; a node with inputs 0 and 1 gives only the pair (0,1) there.
                    for (int l=(k==i ? j+1 : 0);l<network.getNetworkNodes()[k].getConnections().length;l++)
                    {
                        // skip mutating the same input twice
                        if (i!=k || j!=l)
                        {
                            exec.submit(new TwoMutations(network,i,j,k,l));
                        }
                    }
                }
            }
        }
	    System.out.println("All submitted");
	    
	    // shutdown lets queued tasks run to the end but does not wait for them, so this method
	    // returns before their results are printed.
	    exec.shutdown();
	}
	
	private class TwoMutations extends Thread
	{
	    RegulatoryNetwork network;
	    int node1, node2;
	    int input1, input2;
	    
	    public TwoMutations(RegulatoryNetwork network, int node1, int input1, int node2, int input2)
	    {
	        this.network = network;
	        this.node1 = node1;
	        this.node2 = node2;
	        this.input1 = input1;
	        this.input2 = input2;
	    }
	    
	    @Override
	    public void run()
	    {
	        String output = new String();
            // The label reads each input's source and target names and joins them as source =>
            // target.
            output += network.getNetworkNodes()[network.getNetworkNodes()[node1].getConnections()[input1].getSource()].getName() + " => " + network.getNetworkNodes()[node1].getName();
            output += " and ";
            output += network.getNetworkNodes()[network.getNetworkNodes()[node2].getConnections()[input2].getSource()].getName() + " => " + network.getNetworkNodes()[node2].getName();
            output += ": ";
            
            // The mutations go on the copy from cloneClean rather than on the network that every
            // task shares.
            RegulatoryNetwork crippledNetwork = network.cloneClean();
            
            crippledNetwork.addNullMutation(node1, input1);
            crippledNetwork.addNullMutation(node2, input2);
            
            int size = crippledNetwork.discreteStableSteadyStates().size();
                
            output += size;
            
            if (size != 5)
                System.out.println(output);
	    } 
	}

}
