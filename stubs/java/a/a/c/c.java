package a.a.c;

/**
 * Stand-in for the chart library, which no registry serves: how one slice of a pie is drawn.
 */
public class c
{
	private int colour;
	private boolean highlighted;

	/** Sets the slice's colour. */
	public void a(int colour)
	{
		this.colour = colour;
	}

	/** Highlights the slice, or draws it plain. */
	public void a(boolean highlighted)
	{
		this.highlighted = highlighted;
	}

	public int b()
	{
		return colour;
	}

	public boolean c()
	{
		return highlighted;
	}
}
