/*
 * Receives the folder chosen in BaseActivity2's folder dialog, turns the activity's five category
 * counts into percentages of their total, writes a header row and one data row with the two user
 * strings to a timestamped CSV file there, and reports success or the IOException message through
 * showMessage.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class CsvExportListener implements ar.com.daidalos.afiledialog.n
{
	final BaseActivity2 activity;

	CsvExportListener(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void a(Dialog source, File folder)
	{
		source.dismiss();
		StringBuilder sb  = new StringBuilder();
		// #.## keeps at most two decimals and drops trailing zeros: 1 of 3 records prints 33.33, 1
		// of 2 prints 50.
		DecimalFormat df = new DecimalFormat("#.##");
		SimpleDateFormat spf = new SimpleDateFormat("dd_MMM_yyyy_hh_mm_ss");
		double totalRecords = activity.strongPositive + activity.weakPositive + activity.neutral +
			activity.weakNegative + activity.strongNegative;
		sb.append("strong_positive(%),weak_positive(%),neutral(%),"
				+ "weak_negative(%),strong_negative(%),"
				+ "users_with_top_5_positive_comment,"
				+ "users_with_top_5_negative_comment")
			.append("\n")
			.append(df.format(activity.strongPositive/totalRecords*100)).append(",")
			.append(df.format(activity.weakPositive/totalRecords*100)).append(",")
			.append(df.format(activity.neutral/totalRecords*100)).append(",")
			.append(df.format(activity.weakNegative/totalRecords*100)).append(",")
			.append(df.format(activity.strongNegative/totalRecords*100)).append(",")
			.append(activity.positiveUsers).append(",")
			.append(activity.negativeUsers);
		File toWrite = new File(folder, "sensis_result_" + spf.format(new Date()) + ".csv");
		try 
		{
			// If the file already exists, createNewFile just returns false and the stream below
			// overwrites it.
			toWrite.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(toWrite))
			{
				fos.write(sb.toString().getBytes());
			}
		} catch (IOException e){
			activity.showMessage("An error has occurred [" + e.getMessage() + "]. \n" +
					"Please try again!!!", true, "Error");
			return;
		}
		
		activity.showMessage("Results successfully written to file: '" +
			toWrite.getName() + "'", false, "Success");
	}

	/**
	 * This callback writes nothing; it only closes the dialog.
	 */
	@Override
	public void a(Dialog source, File file, String path)
	{
		source.dismiss();
	}
}
