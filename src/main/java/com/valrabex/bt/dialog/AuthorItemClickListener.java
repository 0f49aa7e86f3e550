/*
 * Item click handler for the author grid of AuthorPickerDialog, keeping a reference to the dialog
 * that created it.
 */
package com.valrabex.bt.dialog;

import android.view.View;
import android.widget.AdapterView;

class AuthorItemClickListener implements AdapterView.OnItemClickListener
{
	final AuthorPickerDialog dialog;

	AuthorItemClickListener(AuthorPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
	}
}
