/*
 * Refresh handler for AuthorPickerDialog that draws a new random set of authors.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
	final AuthorPickerDialog dialog;

	RefreshClickListener(AuthorPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.pickRandomAuthors();
        // pickRandomAuthors only replaces the adapter data, so the grid redraws only after this
        // notify.
        dialog.adapter.notifyDataSetChanged();
	}
}
