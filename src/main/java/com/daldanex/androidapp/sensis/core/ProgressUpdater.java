/*
 * Posted by AnalysisThread, it copies the activity's progress into its progress dialog, skipping
 * the update while no dialog exists.
 */
package com.daldanex.androidapp.sensis.core;

class ProgressUpdater implements Runnable
{
	final AnalysisThread parent;

	ProgressUpdater(AnalysisThread parent) {
		this.parent = parent;
	}

	@Override
	public void run()
	 {
		 if(parent.activity.progressDialog != null)
		 {
			 parent.activity.progressDialog.setProgress(parent.activity.progress);
		 }
	 }
}
