package com.daldanex.androidapp.sensis.core;

import android.os.Bundle;

import java.text.DecimalFormat;

/**
 * The third result screen: strong and weak negative comments, and the users with the most negative ones.
 */
public class Result3Activity extends BaseActivity2
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readResults();
		showResult("Negative comments", "Top 5 negative users: " + negativeUsers,
				new String[] {"Strong negative", "Weak negative"}, new int[] {strongNegative, weakNegative},
				new String[] {"#B71C1C", "#FF8A65"},
				"Back", new Result3ToResult2Listener(this), "Main", new Result3ToMainListener(this));
		chartView.setOnClickListener(new Result3ChartListener(this, new DecimalFormat("#.##")));
	}
}
