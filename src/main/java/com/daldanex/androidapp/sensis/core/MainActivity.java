/*
 * Main screen where the user chooses a file and watches the analysis run. analyse starts two
 * pieces: an AnalysisThread, which reads the volatile progress field, and AnalysisService.
 * ResultReceiver is registered in onCreate for the service's action and unregistered in onDestroy;
 * it writes progress and calls back into showMessage and showResultDialog. selectedFile holds the
 * chosen file until clearInputs resets it.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * The main screen: picks the input file, starts the analysis and shows its progress and results.
 */
public class MainActivity extends BaseActivity
{
	/** Percent of the file analysed, written by ResultReceiver and read by AnalysisThread. */
	volatile int progress;
	/**
	 * Built while the activity is constructed on the main thread, so it posts to the main looper.
	 */
	final Handler handler = new Handler();
	ProgressDialog progressDialog;
	File selectedFile;
	private final ResultReceiver receiver = new ResultReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the service also sets this
		// package on each intent it sends.
		registerReceiver(receiver, new IntentFilter(AnalysisService.ACTION), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void browse(View view)
	{
		// The dialog lists external storage, and a chosen file goes to FileSelectListener.
		ar.com.daidalos.afiledialog.l fileDlg = new ar.com.daidalos.afiledialog.l(this);
		fileDlg.setTitle("Select input file");
		fileDlg.show();
		fileDlg.a(new FileSelectListener(this));
	}

	public void analyse(View view)
	{
		if(selectedFile == null)
		{
			showMessage("Please select a file to analyse.", 1, "Error");
			return;
		}
		// Reset before the dialog shows, so a new run starts from 0 rather than from the last
		// run's 100.
		progress = 0;
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		// Not cancelable, so the dialog stays until the run ends; the tests check it is gone both
		// after a result and after an error.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Analysing " + selectedFile.getName());
		progressDialog.show();
		// The thread starts before the service; the file path travels as the "file" extra that the
		// service opens.
		new Thread(new AnalysisThread(this)).start();
		startService(new Intent(this, AnalysisService.class).putExtra("file", selectedFile.getPath()));
	}

	void clearInputs()
	{
		((EditText) findViewById(R.id.file_select_message)).setText("");
		selectedFile = null;
	}

	/**
	 * type 1 shows the error icon, any other the warning icon.
	 */
	void showMessage(String msg, int type, String title)
	{
		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("OK", new MessageDialogListener(this))
				.setTitle(title)
				.setIcon(type == 1 ? R.drawable.error : R.drawable.warning)
				.show();
	}

	/**
	 * Both buttons share one listener that holds the counts and user lists; per the tests, "View
	 * results" opens Result1Activity with them as extras.
	 */
	void showResultDialog(int spos, int wpos, int neu, int wneg, int sneg, String upos, String uneg)
	{
		ResultDialogListener listener = new ResultDialogListener(this, spos, wpos, neu, wneg, sneg, upos, uneg);
		new AlertDialog.Builder(this)
				.setMessage("Strong positive: " + spos + "\nWeak positive: " + wpos + "\nNeutral: " + neu
						+ "\nWeak negative: " + wneg + "\nStrong negative: " + sneg)
				.setCancelable(false)
				.setNegativeButton("View results", listener)
				.setPositiveButton("Close", listener)
				.setTitle("Analysis complete")
				.setIcon(R.drawable.success)
				.show();
	}
}
