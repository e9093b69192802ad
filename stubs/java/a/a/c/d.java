package a.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library, which no registry serves: how a pie is drawn, one renderer a slice.
 */
public class d
{
	private final List<c> slices = new ArrayList<c>();

	/** Adds the renderer of the next slice. */
	public void a(c slice)
	{
		slices.add(slice);
	}

	/** The renderer of a slice. */
	public c a(int index)
	{
		return slices.get(index);
	}
}
