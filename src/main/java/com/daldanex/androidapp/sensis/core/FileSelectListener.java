/*
 * File-dialog callbacks for MainActivity: picking a file stores it in selectedFile and shows its
 * name in file_select_message before closing; the three-argument callback only closes the dialog.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.Dialog;
import android.widget.EditText;

import java.io.File;

class FileSelectListener implements ar.com.daidalos.afiledialog.n
{
	final MainActivity activity;

	FileSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Dialog source, File file)
	{
		activity.selectedFile = file;
		EditText et = (EditText) activity.findViewById(R.id.file_select_message);
		et.setText(file.getName());
		source.dismiss();
	}

	@Override
	public void a(Dialog source, File file, String path)
	{
		source.dismiss();
	}
}
