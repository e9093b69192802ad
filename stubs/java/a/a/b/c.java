package a.a.b;

/**
 * Stand-in for the chart library, which no registry serves: the slice that a touch falls on.
 */
public class c
{
	private final int index;
	private final double value;

	public c(int index, double value)
	{
		this.index = index;
		this.value = value;
	}

	/** The slice's index in its series. */
	public int a()
	{
		return index;
	}

	/** The slice's value. */
	public double b()
	{
		return value;
	}
}
