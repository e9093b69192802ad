/*
 * Dialog click listener holding a MainActivity; onClick is empty, so a click does nothing beyond
 * the dialog's own behaviour.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.DialogInterface;

class MessageDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	MessageDialogListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
	}
}
