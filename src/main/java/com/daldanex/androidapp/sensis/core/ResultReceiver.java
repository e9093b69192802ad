/*
 * Receives analysis broadcasts for MainActivity, where the notification_type extra picks the case:
 * 1 error, 2 warning, 3 finished result, 4 progress update. Cases 1 and 3 set progress to 100,
 * close the progress dialog and clear the inputs before showing a message or the result dialog.
 */
package com.daldanex.androidapp.sensis.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ResultReceiver extends BroadcastReceiver 
{
	final MainActivity activity;

	ResultReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	 public void onReceive(Context context, Intent intent) 
	 {
		 Bundle extras = intent.getExtras();
		 if(extras !=null)
		 {
			 // A missing type reads as 0 and matches no case.
			 int notificationType = extras.getInt("notification_type");
			 switch(notificationType)
			 {
			 
			 case 1 :
			 {
				// Setting 100 ends the AnalysisThread polling loop, which would otherwise never stop.
				activity.progress = 100;
				activity.progressDialog.dismiss();
				activity.clearInputs();
				String errMsg = extras.getString("msg");
				activity.showMessage(errMsg, notificationType, "Error");
				break;
			 }
			 
			 case 2 :
			 {
				String warningMsg = extras.getString("msg");
				activity.showMessage(warningMsg, notificationType, "Warning");
				break;
			 }
			 
			 case 3:
			    activity.progress = 100;
				// The dialog is set to full before the short sleep and dismissal.
				activity.progressDialog.setProgress(activity.progress);
				try {
					Thread.sleep(10);
					activity.progressDialog.dismiss();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activity.clearInputs();
				activity.showResultDialog(extras.getInt("spos"), extras.getInt("wpos"), 
						extras.getInt("neu"), extras.getInt("wneg"), extras.getInt("sneg"),
						extras.getString("upos"), extras.getString("uneg"));
				break;
				
			 case 4:
				// Progress arrives as a long under msg and is cast to int; 100 or more ends
				// AnalysisThread's loop.
				activity.progress = (int) extras.getLong("msg");
			 }
		 }
	 }
}
