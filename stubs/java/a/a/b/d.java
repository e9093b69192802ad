package a.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library, which no registry serves: a pie's series, one category and value a slice.
 */
public class d
{
	private final List<String> categories = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	/** Adds a slice. */
	public void a(String category, double value)
	{
		categories.add(category);
		values.add(value);
	}

	/** The number of slices. */
	public int a()
	{
		return values.size();
	}

	/** The category of a slice. */
	public String b(int index)
	{
		return categories.get(index);
	}

	/** The value of a slice. */
	public double c(int index)
	{
		return values.get(index);
	}
}
