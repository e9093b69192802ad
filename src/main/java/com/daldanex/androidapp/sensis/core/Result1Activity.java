/*
 * First result screen: readResults loads the counts, then a pie shows positive, neutral and
 * negative totals, with buttons to the main screen and to Result2Activity.
 */
package com.daldanex.androidapp.sensis.core;

import android.os.Bundle;

import java.text.DecimalFormat;

/**
 * The first result screen: positive, neutral and negative comments.
 */
public class Result1Activity extends BaseActivity2
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readResults();
		// Strong and weak counts merge; spos 2, wpos 1, neu 1, wneg 0, sneg 1 give slices of 3, 1
		// and 1, i.e. 60%, 20% and 20%.
		showResult("Overall sentiment", "", new String[] {"Positive", "Neutral", "Negative"},
				new int[] {strongPositive + weakPositive, neutral, weakNegative + strongNegative},
				new String[] {"#388E3C", "#9E9E9E", "#D32F2F"},
				"Main", new Result1ToMainListener(this), "Next", new Result1ToResult2Listener(this));
		// The format keeps at most two decimals, so a 60 percent slice shows as "60%" in the
		// toast.
		chartView.setOnClickListener(new Result1ChartListener(this, new DecimalFormat("#.##")));
	}
}
