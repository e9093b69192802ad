/*
 * Reads the word-score dictionary from res/raw and the chosen file, then scores each user,comment
 * line by adding up the scores of its words. It tallies five classes of comment and keeps per-user
 * counts of positive and negative comments. All of the work runs in onHandleIntent on the
 * IntentService worker thread: readLines loads both inputs, notification builds every broadcast,
 * and topUsers turns the per-user counts into result strings. Broadcasts carry notification_type 1
 * for an error, 2 for a warning, 3 for the result and 4 for progress. The five counters are
 * static, so each run zeroes them before counting.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.IntentService;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rates each comment of the file (one "user,comment" a line) with the dictionary in res/raw and
 * broadcasts progress, warnings, errors and the result as ResultReceiver reads them.
 */
public class AnalysisService extends IntentService
{
	/**
	 * Action of every broadcast this service sends; MainActivity registers its receiver for it,
	 * and notification limits delivery to this app's package.
	 */
	static final String ACTION = "com.daldanex.androidapp.sensis.core.ANALYSIS";

	/**
	 * Shared by all runs of the service; onHandleIntent zeroes them first, so a run never adds
	 * onto the last run's totals.
	 */
	static int strongPositiveCount, weakPositiveCount, neutralCount, weakNegativeCount, strongNegativeCount;

	public AnalysisService()
	{
		super("AnalysisService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		strongPositiveCount = weakPositiveCount = neutralCount = weakNegativeCount = strongNegativeCount = 0;
		Map<String, Integer> dictionary = new HashMap<String, Integer>();
		List<String> lines;
		try {
			for (String entry : readLines(getResources().openRawResource(R.raw.dictionary))) {
				// Each dictionary line is word,score; if a word appears twice, the later score
				// replaces the earlier one.
				String[] wordScore = entry.split(",");
				dictionary.put(wordScore[0], Integer.parseInt(wordScore[1]));
			}
			lines = readLines(new FileInputStream(intent.getStringExtra("file")));
		} catch (IOException e) {
			// Type 1 is an error, and the run stops here without a result broadcast.
			sendBroadcast(notification(1).putExtra("msg", "The file could not be read [" + e.getMessage() + "]."));
			return;
		}

		Map<String, Integer> positiveUsers = new HashMap<String, Integer>();
		Map<String, Integer> negativeUsers = new HashMap<String, Integer>();
		int skipped = 0;
		long percent = 0;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// Only the first comma splits the line, so later commas stay in the comment:
			// "eve,awful, terrible crash" gives user eve and comment "awful, terrible crash".
			int comma = line.indexOf(',');
			String user = comma < 0 ? "" : line.substring(0, comma).trim();
			String comment = comma < 0 ? "" : line.substring(comma + 1).trim();
			// A line with no comma, or blank on either side of it, counts as skipped but still
			// advances the progress below.
			if (user.isEmpty() || comment.isEmpty()) {
				skipped++;
			} else {
				int score = 0;
				for (String word : comment.toLowerCase(Locale.ROOT).split("\\P{L}+")) {
					Integer wordScore = dictionary.get(word);
					score += wordScore == null ? 0 : wordScore;
				}
				// A comment whose words score +1 and +1 totals 2 and is strong positive; one whose
				// words score +1 and -2 totals -1 and is weak negative.
				if (score >= 2) {
					strongPositiveCount++;
				} else if (score == 1) {
					weakPositiveCount++;
				} else if (score == 0) {
					neutralCount++;
				} else if (score == -1) {
					weakNegativeCount++;
				} else {
					strongNegativeCount++;
				}
				// Neutral comments count for no user; positive and negative counts live in
				// separate maps, so one user can appear in both.
				if (score != 0) {
					Map<String, Integer> users = score > 0 ? positiveUsers : negativeUsers;
					users.put(user, users.containsKey(user) ? users.get(user) + 1 : 1);
				}
			}
			long done = (i + 1) * 100L / lines.size();
			if (done != percent) {
				percent = done;
				sendBroadcast(notification(4).putExtra("msg", percent));
			}
		}

		if (skipped > 0) {
			sendBroadcast(notification(2).putExtra("msg", skipped
					+ " line(s) skipped: each line needs a user and a comment, as user,comment."));
		}
		// Also true for an empty file, where both are 0, so that file ends as an error with no
		// skip warning before it.
		if (skipped == lines.size()) {
			sendBroadcast(notification(1).putExtra("msg", "The file holds no comment."));
			return;
		}
		sendBroadcast(notification(3)
				.putExtra("spos", strongPositiveCount)
				.putExtra("wpos", weakPositiveCount)
				.putExtra("neu", neutralCount)
				.putExtra("wneg", weakNegativeCount)
				.putExtra("sneg", strongNegativeCount)
				.putExtra("upos", topUsers(positiveUsers))
				.putExtra("uneg", topUsers(negativeUsers)));
	}

	private Intent notification(int type)
	{
		return new Intent(ACTION).setPackage(getPackageName()).putExtra("notification_type", type);
	}

	/**
	 * Decodes as UTF-8, drops the line terminators, and closes the stream through
	 * try-with-resources even when reading fails.
	 */
	private static List<String> readLines(InputStream in) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** The first five users by their number of comments, most first, joined with ";". */
	private static String topUsers(Map<String, Integer> counts)
	{
		// The TreeMap takes its key order from MapValueComparator applied to counts; putAll fills
		// in the keys, which are then read back in that order.
		TreeMap<String, Integer> sorted = new TreeMap<String, Integer>(new MapValueComparator(counts));
		sorted.putAll(counts);
		StringBuilder users = new StringBuilder();
		int n = 0;
		for (String user : sorted.keySet()) {
			// n counts the users before each one is appended, so the sixth key breaks out and at
			// most five names remain. The separator goes before every name but the first, giving
			// e.g. user6;user5;user4;user3;user2, and an empty map gives an empty string.
			if (n++ == 5) {
				break;
			}
			users.append(n > 1 ? ";" : "").append(user);
		}
		return users.toString();
	}
}
