/*
 * Click handler that forwards a tap to onCancelClicked of the FolderPickerDialog it holds.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final FolderPickerDialog dialog;

	CancelClickListener(FolderPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
    {
        dialog.onCancelClicked();
    }
}
