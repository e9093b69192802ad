package a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the chart library, which no registry serves: a view that draws a series as a pie,
 * clockwise from twelve o'clock, and finds the slice under the point last touched.
 */
public class d extends View
{
	private final a.a.b.d series;
	private final a.a.c.d renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float touchX = -1, touchY = -1;

	public d(Context context, a.a.b.d series, a.a.c.d renderer)
	{
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	private float radius()
	{
		return Math.min(getWidth(), getHeight()) * 0.4f;
	}

	private double total()
	{
		double total = 0;
		for (int i = 0; i < series.a(); i++) {
			total += series.c(i);
		}
		return total;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		double total = total();
		float start = -90;
		for (int i = 0; i < series.a(); i++) {
			float sweep = (float) (series.c(i) / total * 360);
			// A highlighted slice stands out from the pie.
			float r = renderer.a(i).c() ? radius() * 1.15f : radius();
			oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
			paint.setColor(renderer.a(i).b());
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		touchX = event.getX();
		touchY = event.getY();
		return super.onTouchEvent(event);
	}

	/** The slice under the point last touched, or null off the pie. */
	public a.a.b.c getCurrentSeriesAndPoint()
	{
		double dx = touchX - getWidth() / 2.0, dy = touchY - getHeight() / 2.0;
		if (Math.hypot(dx, dy) > radius()) {
			return null;
		}
		// Degrees clockwise from twelve o'clock, as the slices are drawn.
		double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
		double total = total(), start = 0;
		for (int i = 0; i < series.a(); i++) {
			start += series.c(i) / total * 360;
			if (angle < start) {
				return new a.a.b.c(i, series.c(i));
			}
		}
		return null;
	}

	/** Redraws the chart. */
	public void d()
	{
		invalidate();
	}
}
