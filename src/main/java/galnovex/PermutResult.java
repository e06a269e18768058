/*
 * Holds one complete index order from the permutation search together with the sum that score gave
 * it.
 */
package galnovex;

public class PermutResult
{
	public int[] permutResult;
	public double score;

	public PermutResult(int[] permutResult, double score)
	{
		this.permutResult = permutResult;
		this.score = score;
	}

	public int[] getPermutResult()
	{
		return permutResult;
	}

	public double getScore()
	{
		return score;
	}
}
