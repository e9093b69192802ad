/*
 * Robolectric tests for the main screen, covering file choice, a full analysis, the top-five user
 * list, empty and unreadable files, and analysing with nothing chosen. write puts files under
 * external storage, where the file dialog starts. choose clicks Browse and touches each entry of a
 * path. analyse clicks Analyse, runs the started AnalysisService by hand, and idles the main
 * looper so its broadcasts reach ResultReceiver.
 */
package com.daldanex.androidapp.sensis.core;

import static com.daldanex.androidapp.sensis.core.AuthActivityTest.latestMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * JUnit makes a new test instance for each method, so every test gets a fresh activity.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	static File write(String path, String content) throws Exception
	{
		File file = new File(Environment.getExternalStorageDirectory(), path);
		// Creates parent folders so nested paths such as inputs/comments.txt can be written.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Touches an entry of the file dialog's list, as a user does. */
	static void touch(Dialog dialog, String name)
	{
		ListView list = (ListView) dialog.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(list.getItemAtPosition(i))) {
				// A null view still reaches the list's item click listener with position i.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no entry of the list matches the name.
		fail("no entry " + name);
	}

	/** Browse, then touch each entry of the path. */
	private void choose(String... path)
	{
		activity.findViewById(R.id.browse).performClick();
		for (String name : path) {
			// Each touch goes to the latest dialog; folder entries end in "/", as the dialog lists
			// them.
			touch(ShadowDialog.getLatestDialog(), name);
		}
	}

	/** Analyse; the system then runs the service it started. */
	private void analyse()
	{
		activity.findViewById(R.id.analyse).performClick();
		// Robolectric records the started service instead of running it, so the test builds and
		// runs the IntentService itself.
		Intent started = shadowOf(activity).getNextStartedService();
		Robolectric.buildIntentService(AnalysisService.class, started).create().handleIntent();
		// The service's broadcasts reach the receiver only once the main looper runs its queued
		// work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chosenFileIsShownByName() throws Exception
	{
		File file = write("inputs/comments.txt", "ann,good\n");
		choose("inputs/", "comments.txt");
		assertEquals("comments.txt", ((EditText) activity.findViewById(R.id.file_select_message)).getText().toString());
		assertEquals(file, activity.selectedFile);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void analysisCountsEachClassAndHandsResultsOn() throws Exception
	{
		// Expected: both ann lines strong positive, bob weak positive, cat neutral, "a bit slow"
		// weak negative, and the other dan line and the eve line strong negative; the last line
		// has no comma and is skipped.
		write("comments.txt", "ann,Great app, I love it\n"
				+ "ann,good and fast\n"
				+ "bob,nice\n"
				+ "cat,it opens\n"
				+ "dan,a bit slow\n"
				+ "dan,bad and slow\n"
				+ "eve,awful, terrible crash\n"
				+ "a line with no comment\n");
		choose("comments.txt");
		analyse();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The skip warning is the second-last dialog shown, because the result dialog follows it.
		assertEquals("1 line(s) skipped: each line needs a user and a comment, as user,comment.",
				shadowOf((AlertDialog) shown.get(shown.size() - 2)).getMessage().toString());
		assertEquals("Strong positive: 2\nWeak positive: 1\nNeutral: 1\nWeak negative: 1\nStrong negative: 2",
				latestMessage());
		assertFalse(activity.progressDialog.isShowing());
		assertNull(activity.selectedFile);

		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent results = shadowOf(activity).getNextStartedActivity();
		assertEquals(Result1Activity.class.getName(), results.getComponent().getClassName());
		// ann has two positive comments and bob one, and dan has two negative comments and eve
		// one, so each pair lists the larger count first.
		assertEquals("2 1 1 1 2 ann;bob dan;eve", results.getIntExtra("spos", -1) + " " + results.getIntExtra("wpos", -1)
				+ " " + results.getIntExtra("neu", -1) + " " + results.getIntExtra("wneg", -1) + " "
				+ results.getIntExtra("sneg", -1) + " " + results.getStringExtra("upos") + " " + results.getStringExtra("uneg"));
	}

	@Test
	public void topFiveUsersAreThoseWithMostComments() throws Exception
	{
		StringBuilder lines = new StringBuilder();
		// userN writes N lines of "good", so user1 has the fewest and falls outside the top five.
		for (int user = 1; user <= 6; user++) {
			for (int i = 0; i < user; i++) {
				lines.append("user").append(user).append(",good\n");
			}
		}
		write("many.txt", lines.toString());
		choose("many.txt");
		analyse();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast is the result, which carries upos.
		assertEquals("user6;user5;user4;user3;user2", sent.get(sent.size() - 1).getStringExtra("upos"));
	}

	@Test
	public void emptyOrUnreadableFileEndsInError() throws Exception
	{
		// An empty file never enters the scoring loop, so skipped and the line count are both 0,
		// and the service reports that the file holds no comment.
		write("empty.txt", "");
		choose("empty.txt");
		analyse();
		assertEquals("The file holds no comment.", latestMessage());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(100, activity.progress);

		File gone = write("gone.txt", "ann,good\n");
		choose("gone.txt");
		// Deleting the file after it was chosen makes the service's FileInputStream fail, which
		// gives the read error.
		gone.delete();
		analyse();
		assertTrue(latestMessage().startsWith("The file could not be read ["));
	}

	@Test
	public void analyseWithoutFileShowsMessage()
	{
		activity.findViewById(R.id.analyse).performClick();
		assertEquals("Please select a file to analyse.", latestMessage());
		// No service starts when no file is selected.
		assertNull(shadowOf(activity).getNextStartedService());
	}
}
