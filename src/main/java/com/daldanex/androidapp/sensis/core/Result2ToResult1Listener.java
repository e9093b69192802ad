/*
 * Goes back to the first result screen with a fresh intent carrying the same seven extras under
 * readResults' keys, so the counts and user strings survive the round trip.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.Intent;
import android.view.View;

class Result2ToResult1Listener implements View.OnClickListener
{

	final Result2Activity activity;

	Result2ToResult1Listener(Result2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity,Result1Activity.class);
		i.putExtra("spos", activity.strongPositive);
 		i.putExtra("wpos", activity.weakPositive);
 		i.putExtra("neu", activity.neutral);
 		i.putExtra("wneg", activity.weakNegative);
 		i.putExtra("sneg", activity.strongNegative);
 		i.putExtra("upos", activity.positiveUsers);
 		i.putExtra("uneg", activity.negativeUsers);
		activity.startActivity(i);
	}
}
