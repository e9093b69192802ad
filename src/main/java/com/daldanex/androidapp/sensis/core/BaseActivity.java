/*
 * Base for the app's screens: inflates R.menu.main into the options menu and answers the
 * information item with a non-cancelable About dialog whose HTML text is rendered by
 * Html.fromHtml.
 */
package com.daldanex.androidapp.sensis.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

public class BaseActivity extends Activity
{
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	switch(item.getItemId())
    	{
    	
    	case R.id.menu_information :
    		AlertDialog.Builder builder=new AlertDialog.Builder(this);
			String fulltext = "Sensis is a tool to calculate sentiment analysis. It uses " +
			"a dictionary based algorithm to calculate the sentiment of an expression.\n\n<br>" +
			"To know more about Sensis, visit:<br>" +
			"<a href=\"http://www.vendor.example/products/sensis.html\"><font color=\"blue\">" +
			"http://www.vendor.example/products/sensis.html</font></a><br>" +
			"or, contact <a href=\"http://www.vendor.example/products/sensis.html\">" +
			"<font color=\"blue\">info@vendor.example</font></a>";
			// With setCancelable(false) the back key cannot close the dialog; only the OK button,
			// whose listener is empty, dismisses it by default.
			builder.setMessage(Html.fromHtml(fulltext))
					.setCancelable(false)
					.setPositiveButton("OK", new BaseOkListener(this))
					.setTitle("About Sensis")
					.setIcon(R.drawable.sensis_icon);
			AlertDialog dialog=builder.create();
			dialog.show();
			// getButton only returns the button once the dialog is shown, so the restyling has to
			// come after show().
			Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			btn.setBackgroundColor(Color.parseColor("#356AA0"));
			btn.setWidth(5);
			btn.setHeight(5);
			btn.setTextColor(Color.parseColor("#ffffff"));
    		break;
    	}
    	// Every item, including ids not handled above, is reported as consumed.
    	return true;
    }
}
