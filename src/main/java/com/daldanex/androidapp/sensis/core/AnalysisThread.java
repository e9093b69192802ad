/*
 * Polls the activity's progress every 500 ms, posting a ProgressUpdater through its handler each
 * round, and dismisses the progress dialog once progress reaches 100.
 */
package com.daldanex.androidapp.sensis.core;

class AnalysisThread implements Runnable
{
	final MainActivity activity;

	AnalysisThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run()
	 {
		 while(activity.progress<100)
		 {
			 try {
				 Thread.sleep(500);
			 } catch(InterruptedException e) {

			 }
			 activity.handler.post(new ProgressUpdater(this));
		 }
		 if(activity.progress >= 100)
		 {
			 activity.progressDialog.dismiss();
		 }
	 }
}
