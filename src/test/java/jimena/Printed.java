package jimena;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a piece of a program prints on System.out.
 */
public class Printed {
	public static String by(Runnable program) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Auto-flush is on, so every write reaches the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		// Bytes are decoded with the platform's default charset.
		return buffer.toString();
	}
}
