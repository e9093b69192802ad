/*
 * Returns from the third to the second result screen, re-sending all five counts and both user
 * strings under readResults' keys, since the new screen reads only its own intent.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.Intent;
import android.view.View;

class Result3ToResult2Listener implements View.OnClickListener
{

	final Result3Activity activity;

	Result3ToResult2Listener(Result3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity,Result2Activity.class);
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
