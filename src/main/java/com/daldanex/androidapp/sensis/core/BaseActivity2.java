/*
 * Base for the result screens. readResults copies the five category counts and two user strings
 * out of the launching intent, and showResult lays out a screen with chart objects and two
 * navigation buttons. The chart and navigation listeners and CsvExportListener read these fields
 * directly, so readResults has to run before showResult or an export.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class BaseActivity2 extends BaseActivity
{
	protected int strongPositive, weakPositive, neutral, weakNegative, strongNegative;
	protected String positiveUsers, negativeUsers;

	/**
	 * The result screens' pie chart, read by their chart listeners.
	 */
	protected a.a.d chartView;
	protected a.a.b.d series;
	protected a.a.c.d renderer;

	/**
	 * Reads the seven extras that the result screens hand each other.
	 */
	protected void readResults()
	{
		// Absent int extras default to 0; absent string extras leave the user strings null.
		strongPositive = getIntent().getIntExtra("spos", 0);
		weakPositive = getIntent().getIntExtra("wpos", 0);
		neutral = getIntent().getIntExtra("neu", 0);
		weakNegative = getIntent().getIntExtra("wneg", 0);
		strongNegative = getIntent().getIntExtra("sneg", 0);
		positiveUsers = getIntent().getStringExtra("upos");
		negativeUsers = getIntent().getStringExtra("uneg");
	}

	/**
	 * Shows a result screen with one slice a count, in % of all comments, and its two navigation buttons.
	 */
	protected void showResult(String title, String users, String[] categories, int[] counts, String[] colours,
			String left, View.OnClickListener leftListener, String right, View.OnClickListener rightListener)
	{
		setContentView(R.layout.activity_result);
		((TextView) findViewById(R.id.result_title)).setText(title);
		((TextView) findViewById(R.id.result_users)).setText(users);
		// A double total makes the division below floating point: counts 3, 1, 2, 0, 4 give a
		// total of 10, so a count of 3 is passed as 30.0.
		double total = strongPositive + weakPositive + neutral + weakNegative + strongNegative;
		series = new a.a.b.d();
		renderer = new a.a.c.d();
		// categories, counts and colours are read at the same index, so counts and colours need at
		// least categories.length entries, and each colour must be a string Color.parseColor
		// accepts.
		for (int i = 0; i < categories.length; i++) {
			series.a(categories[i], counts[i] / total * 100);
			renderer.a(createSeriesRenderer(Color.parseColor(colours[i])));
		}
		chartView = new a.a.d(this, series, renderer);
		((ViewGroup) findViewById(R.id.chart)).addView(chartView);
		Button leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setText(left);
		leftButton.setOnClickListener(leftListener);
		Button rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText(right);
		rightButton.setOnClickListener(rightListener);
	}
	
	protected a.a.c.c createSeriesRenderer(int colour)
	{
		a.a.c.c seriesRenderer = new a.a.c.c();
		seriesRenderer.a(colour);
		return seriesRenderer;
	}
	
	/**
	 * Final, so subclasses all share it; isErr selects the error or success icon.
	 */
	final void showMessage(String msg, boolean isErr, String title)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("OK", new ResultOkListener(this))
				.setTitle(title)
				.setIcon(
						(isErr == true) ? R.drawable.error : R.drawable.success);
		AlertDialog dialog=builder.create();
		dialog.show();
		Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		btn.setBackgroundColor(Color.parseColor("#356AA0"));
		btn.setWidth(5);
		btn.setHeight(5);
		btn.setTextColor(Color.parseColor("#ffffff"));
	}
	
	public void openFolderDialog(View view)
	{
		ar.com.daidalos.afiledialog.l fileDlg = new ar.com.daidalos.afiledialog.l(this);
		fileDlg.a(true);
		fileDlg.setTitle("Select target folder");
		fileDlg.show();
	    // The chosen folder goes to CsvExportListener, which writes this activity's fields there.
	    fileDlg.a(new CsvExportListener(this));
	}
}
