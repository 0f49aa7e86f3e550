/*
 * Click handler that closes the FolderPickerDialog it holds by calling dismiss on it.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final FolderPickerDialog dialog;

	DismissClickListener(FolderPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
    {
        dialog.dismiss();
    }
	
}
