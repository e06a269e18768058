package jimena.calculationparameters;

import jimena.simulationmethods.SimulationMethod;

/**
 * The usual settings: maxT = 400, stabilityMaxDiff = 1e-3, stabilityMinTime = 4.
 */
public class StandardConvergenceParameters extends ConvergenceParameters {
	public StandardConvergenceParameters(SimulationMethod method, double dt) {
		// Only the method and dt are left to choose.
		super(method, dt, 400, 1e-3, 4);
	}
}
