/*
 * OK-button listener for BaseActivity2.showMessage dialogs; its empty onClick leaves closing to
 * the dialog's default dismissal.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.DialogInterface;

class ResultOkListener implements DialogInterface.OnClickListener
{
	final BaseActivity2 activity;

	ResultOkListener(BaseActivity2 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
	}
}
