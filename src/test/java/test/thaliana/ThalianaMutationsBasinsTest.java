/*
 * Loads the Arabidopsis network and checks that basinOfInflStates returns a share above 0 and at
 * most 1 of the starts.
 */
package test.thaliana;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import jimena.binaryrn.RegulatoryNetwork;

public class ThalianaMutationsBasinsTest {
	@Test
	public void basinOfTheInflorescenceStatesIsAShareOfTheStarts() {
		RegulatoryNetwork network = new RegulatoryNetwork();
		network.loadYEdFile(new File("realnetworks/Thaliana/Arabidopsis Floral Organ Fate Determination 2010 Real Boolean Functions.graphml"));
		double basin = ThalianaMutationsBasins.basinOfInflStates(network);
		assertTrue(basin > 0 && basin <= 1);
	}
}
