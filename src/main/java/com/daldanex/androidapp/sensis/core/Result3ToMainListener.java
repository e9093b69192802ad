/*
 * Leaves the third result screen for MainActivity with an intent that carries no result extras.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.Intent;
import android.view.View;

class Result3ToMainListener implements View.OnClickListener
{
	final Result3Activity activity;

	Result3ToMainListener(Result3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
	}
}
