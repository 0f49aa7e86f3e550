/*
 * Sends a tap on a FolderPickerDialog row to the default-box or existing-box handler after logging
 * a stats event; rows flagged as create-folder do nothing here.
 */
package com.valrabex.bt.dialog;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.lib.analytics.StatsReporter;

class FolderItemClickListener implements OnItemViewClickListener
{
	final FolderPickerDialog dialog;

	FolderItemClickListener(FolderPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onItemViewClick(int position, View view)
	{
		Folder box = dialog.folderAdapter.getItem(position);
		if(box.is_default())
		{
			// Stats failures are swallowed so logging can never stop the selection from reaching
			// the dialog.
			try{
        		StatsReporter.onEvent(dialog.getContext(), "click_LikeTo_DefaltBox");
	    	   }catch(Exception e){
	    		
	     	}
            dialog.onDefaultBoxClicked(box, position);
		}
		else if(!box.isCreateFolder())
		{
			try{
        		StatsReporter.onEvent(dialog.getContext(), "click_LikeTo_ExistBox");
	    	   }catch(Exception e){
	    		
	     	}
			dialog.onExistBoxClicked(box, position);
		}
	}
}
