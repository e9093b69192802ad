/*
 * Robolectric tests for the three result screens, covering touching the pie chart, moving between
 * screens with the counts kept, and exporting a CSV. results is the fixed starting intent with the
 * counts and user lists. touch sends a down and an up event to a view, then idles the main looper.
 * press builds a screen, clicks one button and returns the intent that button starts.
 */
package com.daldanex.androidapp.sensis.core;

import static com.daldanex.androidapp.sensis.core.AuthActivityTest.latestMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest
{
	/**
	 * Counts 2, 1, 1, 0, 1 total 5, so each comment is 20%: Positive (3) is 60% and strong
	 * positive is 40%.
	 */
	private final Intent results = new Intent(RuntimeEnvironment.getApplication(), Result1Activity.class)
			.putExtra("spos", 2).putExtra("wpos", 1).putExtra("neu", 1).putExtra("wneg", 0).putExtra("sneg", 1)
			.putExtra("upos", "ann;bob").putExtra("uneg", "eve");

	private static void touch(View view, float x, float y)
	{
		// View handles the up event by posting a click, so idling the main looper is what runs the
		// chart's click listener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void touchedSliceAloneIsHighlightedAndToasted()
	{
		Result1Activity activity = Robolectric.buildActivity(Result1Activity.class, results).setup().get();
		View chart = activity.chartView;
		// Slices run clockwise from twelve o'clock: Positive 60%, Neutral 20%, Negative 20%.
		touch(chart, chart.getWidth() * 0.6f, chart.getHeight() / 2f);
		assertEquals("Positive : 60%", ShadowToast.getTextOfLatestToast());
		// A point at 40% of the width lies at 270 degrees, between Positive's end at 216 and
		// Neutral's end at 288.
		touch(chart, chart.getWidth() * 0.4f, chart.getHeight() / 2f);
		assertEquals("Neutral : 20%", ShadowToast.getTextOfLatestToast());
		// Only the slice touched last, Neutral, stays highlighted; touching it cleared Positive's
		// highlight.
		assertEquals("[false, true, false]", Arrays.toString(new boolean[] {activity.renderer.a(0).c(),
				activity.renderer.a(1).c(), activity.renderer.a(2).c()}));
		// Off the pie nothing changes.
		touch(chart, 1, 1);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/** Presses a button of a result screen and returns the intent that it starts. */
	private static Intent press(Class<? extends Activity> screen, Intent intent, int button)
	{
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		activity.findViewById(button).performClick();
		// Robolectric records the started activity instead of launching it.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertOpens(Class<?> screen, Intent intent)
	{
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Every extra of results must arrive unchanged, so each screen must pass all seven extras
		// on.
		for (String key : results.getExtras().keySet()) {
			assertEquals(key, results.getExtras().get(key), intent.getExtras().get(key));
		}
	}

	@Test
	public void navigationCarriesTheResults()
	{
		Intent result2 = press(Result1Activity.class, results, R.id.right_button);
		assertOpens(Result2Activity.class, result2);
		Intent result3 = press(Result2Activity.class, result2, R.id.right_button);
		assertOpens(Result3Activity.class, result3);
		assertOpens(Result2Activity.class, press(Result3Activity.class, result3, R.id.left_button));
		assertOpens(Result1Activity.class, press(Result2Activity.class, result2, R.id.left_button));
		assertEquals(MainActivity.class.getName(),
				press(Result3Activity.class, result3, R.id.right_button).getComponent().getClassName());
		assertEquals(MainActivity.class.getName(),
				press(Result1Activity.class, results, R.id.left_button).getComponent().getClassName());
	}

	@Test
	public void exportWritesCsvIntoChosenFolderOrShowsError() throws Exception
	{
		Result2Activity activity = Robolectric.buildActivity(Result2Activity.class, results).setup().get();
		File folder = new File(Environment.getExternalStorageDirectory(), "exports");
		folder.mkdirs();
		activity.findViewById(R.id.export).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Touching the folder opens it, and button1 then chooses the folder shown.
		MainActivityTest.touch(dialog, "exports/");
		dialog.findViewById(android.R.id.button1).performClick();
		File[] written = folder.listFiles();
		assertEquals(1, written.length);
		assertTrue(written[0].getName().matches("sensis_result_.*\\.csv"));
		// Percents of the total of 5: a count of 2 gives 40, 1 gives 20 and 0 gives 0; the user
		// lists follow as given.
		assertEquals(Arrays.asList("strong_positive(%),weak_positive(%),neutral(%),weak_negative(%),strong_negative(%),"
				+ "users_with_top_5_positive_comment,users_with_top_5_negative_comment", "40,20,20,0,20,ann;bob,eve"),
				Files.readAllLines(written[0].toPath()));
		assertEquals("Results successfully written to file: '" + written[0].getName() + "'", latestMessage());

		// A folder that is gone when it is chosen can't be written.
		activity.findViewById(R.id.export).performClick();
		dialog = ShadowDialog.getLatestDialog();
		MainActivityTest.touch(dialog, "exports/");
		// Removing the opened folder before choosing it makes the export's write fail.
		written[0].delete();
		folder.delete();
		dialog.findViewById(android.R.id.button1).performClick();
		assertTrue(latestMessage().startsWith("An error has occurred ["));
	}
}
