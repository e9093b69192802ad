package com.daldanex.androidapp.sensis.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

public class BaseActivity2 extends BaseActivity
{
	/**
	 * Counts and user lists read by CsvExportListener when exporting.
	 */
	protected int strongPositive, weakPositive, neutral, weakNegative, strongNegative;
	protected String positiveUsers, negativeUsers;
	
	protected a.a.c.c createSeries(int labelId)
	{
		a.a.c.c series = new a.a.c.c();
		series.a(labelId);
		return series;
	}
	
	/**
	 * isErr picks the error icon over the success icon. The dialog can only be closed with OK.
	 */
	final void showMessage(String errMsg, boolean isErr, String title)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(errMsg)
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
	    // The listener writes the CSV into the folder the user picks.
	    fileDlg.a(new CsvExportListener(this));
	}
}
