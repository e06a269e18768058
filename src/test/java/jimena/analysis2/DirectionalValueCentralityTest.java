/*
 * Checks the sign each target takes when node A is pushed, for a network where A holds itself,
 * activates B and inhibits C.
 */
package jimena.analysis2;

import static jimena.TestNetworks.network;
import static org.junit.Assert.*;

import org.junit.Test;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.calculationparameters.StandardConvergenceParameters;
import jimena.simulationmethods.SQUADMethod;

public class DirectionalValueCentralityTest {
	@Test
	public void activatedTargetsGoUpAndInhibitedOnesDown() {
		RegulatoryNetwork net = network("A->A", "A->B", "A-|C");
		// Node 0 is A, the node pushed, and 10 is the sample count.
		double[] vector = DirectionalValueCentrality.valueCentralityVector(net, 0, 10, new StandardConvergenceParameters(new SQUADMethod(), 0.05));
		assertEquals(1, vector[0], 0.01);
		assertEquals(1, vector[1], 0.01);
		// Each value is checked within 0.01: A and B move fully up, C fully down.
		assertEquals(-1, vector[2], 0.01);
	}
}
