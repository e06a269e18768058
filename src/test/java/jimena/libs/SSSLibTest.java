package jimena.libs;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SSSLibTest {
	@Test
	public void statesAreMatchedWithTheirClosestCounterpartBothWays() {
		List<byte[]> s1 = Arrays.asList(new byte[] { 0, 0, 0 }, new byte[] { 1, 1, 1 });
		List<byte[]> s2 = Arrays.asList(new byte[] { 0, 0, 1 });
		// s1 to s2: {0,0,1} and {1,1,0} over 2 states; s2 to s1: {0,0,1} over 1 state.
		assertArrayEquals(new double[] { 0.25, 0.25, 0.75 }, SSSLib.byteSetDifferenceSingle(s1, s2), 1e-12);
	}
}
