package jimena.calculationparameters;

import jimena.binaryrn.RegulatoryNetwork;
import jimena.simulationmethods.SimulationMethod;

/**
 * How a run is simulated and when it has converged: the method, the step dt, the longest simulated
 * time maxT, and the stability test (over stabilityMinTime no node moves more than
 * stabilityMaxDiff).
 */
public class ConvergenceParameters {
	private final SimulationMethod method;
	private final double dt;
	private final double maxT;
	private final double stabilityMaxDiff;
	private final double stabilityMinTime;

	public ConvergenceParameters(SimulationMethod method, double dt, double maxT, double stabilityMaxDiff, double stabilityMinTime) {
		this.method = method;
		this.dt = dt;
		this.maxT = maxT;
		this.stabilityMaxDiff = stabilityMaxDiff;
		this.stabilityMinTime = stabilityMinTime;
	}

	public double getStabilityMaxDiff() {
		return stabilityMaxDiff;
	}

	/**
	 * The stable steady state reached from start, null when the run passes maxT first. The fixed
	 * node (-1 for none) keeps its start value.
	 */
	public double[] stableSteadyState(RegulatoryNetwork network, double[] start, int fixedNode) {
		// The step count truncates and the stability window rounds up: maxT = 400, dt = 0.3 gives
		// 1333 steps, and stabilityMinTime = 4 gives ceil(13.33) = 14 steps.
		return method.stableSteadyState(network, start, fixedNode, dt, (long) (maxT / dt), stabilityMaxDiff, (long) Math.ceil(stabilityMinTime / dt));
	}
}
