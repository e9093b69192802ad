/*
 * Returns from the first result screen to MainActivity through the base context, carrying no
 * extras, so the main screen starts without result data.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.Intent;
import android.view.View;

class Result1ToMainListener implements View.OnClickListener
{
	final Result1Activity activity;

	Result1ToMainListener(Result1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
    {
    	Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(intent);
    }
}
