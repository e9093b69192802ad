/*
 * Carries one analysis result from MainActivity's result dialog; when the dialog's negative button
 * is clicked it opens the first result screen with these values as the seven extras readResults
 * expects.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.DialogInterface;
import android.content.Intent;

class ResultDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	private final int spos;
	private final int wpos;
	private final int neutral;
	private final int wneg;
	private final int sneg;
    private final String upos;
    private final String uneg;

	ResultDialogListener(MainActivity activity, int spos, int wpos, int neutral, 
			int wneg, int sneg, String upos, String uneg)
	{
		this.activity = activity;
		this.spos = spos;
		this.wpos = wpos;
		this.neutral = neutral;
		this.wneg = wneg;
		this.sneg = sneg;
		this.upos = upos;
		this.uneg = uneg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only BUTTON_NEGATIVE is acted on; other buttons do nothing here.
		switch(which)
        {
        case DialogInterface.BUTTON_NEGATIVE: 
            
        	Intent i = new Intent(activity.getBaseContext(), Result1Activity.class);
 			i.putExtra("spos", spos);
 			i.putExtra("wpos", wpos);
 			i.putExtra("neu", neutral);
 			i.putExtra("wneg", wneg);
 			i.putExtra("sneg", sneg);
 			i.putExtra("upos", upos);
 			i.putExtra("uneg", uneg);
 			// The static AnalysisService counter is zeroed before the screen starts; the values
 			// already copied into the intent are unaffected.
 			AnalysisService.strongPositiveCount = 0;
         	activity.startActivity(i);
         	break;
        }
	}
}
