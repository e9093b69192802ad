package com.daldanex.androidapp.sensis.core;

import android.os.Bundle;

import java.text.DecimalFormat;

/**
 * The second result screen: strong and weak positive comments, and the users with the most positive ones.
 */
public class Result2Activity extends BaseActivity2
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readResults();
		showResult("Positive comments", "Top 5 positive users: " + positiveUsers,
				new String[] {"Strong positive", "Weak positive"}, new int[] {strongPositive, weakPositive},
				new String[] {"#1B5E20", "#81C784"},
				"Back", new Result2ToResult1Listener(this), "Next", new Result2ToResult3Listener(this));
		chartView.setOnClickListener(new Result2ChartListener(this, new DecimalFormat("#.##")));
	}
}
