package jimena.simulationmethods;

/**
 * The standardized qualitative dynamical systems method of Mendoza and Xenarios (2006), with gain
 * h = 10 and decay gamma = 1; each input is weighted by its SQUAD weight.
 */
public class SQUADMethod extends SimulationMethod {
	private static final double H = 10;
	private static final double GAMMA = 1;
	private static final double EXP_HALF_H = Math.exp(H / 2);

	@Override
	protected double derivative(double[] values, int node, int[] sources, boolean[] activating, double[] weights) {
		double omega = 0;
		// With no inputs omega stays 0, the fully off level.
		if (sources.length > 0) {
			double alpha = 0, alphaX = 0, beta = 0, betaX = 0;
			for (int k = 0; k < sources.length; k++)
				if (activating[k]) {
					alpha += weights[k];
					alphaX += weights[k] * values[sources[k]];
				} else {
					beta += weights[k];
					betaX += weights[k] * values[sources[k]];
				}
			// No activators gives 1; (1 + alpha) / alpha brings act to exactly 1 when every
			// activator is at 1, since alphaX then equals alpha.
			double act = alpha == 0 ? 1 : (1 + alpha) / alpha * (alphaX / (1 + alphaX));
			double inh = beta == 0 ? 1 : 1 - (1 + beta) / beta * (betaX / (1 + betaX));
			omega = act * inh;
		}
		double e = Math.exp(-H * (omega - 0.5));
		// The production term is exactly 0 at omega = 0 and exactly 1 at omega = 1, steepening
		// around 0.5 with gain H.
		return (-EXP_HALF_H + e) / ((1 - EXP_HALF_H) * (1 + e)) - GAMMA * values[node];
	}
}
