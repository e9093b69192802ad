/*
 * OK-button listener for the About dialog; its onClick is empty, leaving the click to the dialog's
 * default dismissal.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.DialogInterface;

class BaseOkListener implements DialogInterface.OnClickListener
{
	final BaseActivity activity;

	BaseOkListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
	}
}
