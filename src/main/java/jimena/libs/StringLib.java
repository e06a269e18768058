package jimena.libs;

import java.util.Arrays;
import java.util.List;

/**
 * Prints discrete states.
 */
public class StringLib {
	/**
	 * One line per node: its name, then its value in each state, tab-separated.
	 */
	public static void printDiscreteSSS(String[] names, List<byte[]> states) {
		// Each state is one column and needs an entry for every name index.
		for (int i = 0; i < names.length; i++) {
			StringBuilder line = new StringBuilder(names[i]);
			for (byte[] state : states)
				line.append('\t').append(state[i]);
			System.out.println(line);
		}
	}

	public static void printByteVectorList(List<byte[]> vectors) {
		for (byte[] vector : vectors)
			System.out.println(Arrays.toString(vector));
	}
}
