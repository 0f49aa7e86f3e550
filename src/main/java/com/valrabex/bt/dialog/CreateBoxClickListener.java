/*
 * Click handler for creating a new box that reports an analytics event, then calls the dialog's
 * onCreateBoxClicked.
 */
package com.valrabex.bt.dialog;

import android.view.View;

import com.valrabex.lib.analytics.StatsReporter;

class CreateBoxClickListener implements View.OnClickListener
{
	final FolderPickerDialog dialog;

	CreateBoxClickListener(FolderPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
    {
        // Any exception from reporting is swallowed, so the dialog action still runs.
        try{
    		StatsReporter.onEvent(dialog.getContext(), "click_Create_NewBox");
    	}catch(Exception e){
    		
    	}
    	dialog.onCreateBoxClicked();
    }
}
