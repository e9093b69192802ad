/*
 * Click listener for the first result screen's chart; it uses the chartView, series and renderer
 * that showResult stored on the activity, so showResult must run first. The toast reads "label :
 * value%", for example 33.33% for 33.3333 when df is #.##.
 */
package com.daldanex.androidapp.sensis.core;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

class Result1ChartListener implements View.OnClickListener
{
	final Result1Activity activity;

	Result1ChartListener(Result1Activity activity, DecimalFormat df) {
		this.activity = activity;
		this.df = df;
	}

	private final DecimalFormat df;
	
	// Highlights the touched slice and shows its value
	@Override
	public void onClick(View v)
	{
	  a.a.b.c selection = activity.chartView.getCurrentSeriesAndPoint();
       
       // A null selection leaves the chart and screen unchanged.
       if (selection == null) {
       } 
       else
       {   
    	   for (int i = 0; i < activity.series.a(); i++) {
               activity.renderer.a(i).a(i == selection.a());
           }
           activity.chartView.d();

           String value = activity.series.b(selection.a()) + " : " + 
        		   df.format(selection.b()) + "%";
           Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
       }
    }
}
