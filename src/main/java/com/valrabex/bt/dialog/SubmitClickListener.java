/*
 * Collects the user ids of checked authors in AuthorPickerDialog's adapter and passes them on as
 * one comma-separated string.
 */
package com.valrabex.bt.dialog;

import android.view.View;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.community.Author;

class SubmitClickListener implements View.OnClickListener
{
	final AuthorPickerDialog dialog;

	SubmitClickListener(AuthorPickerDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		String str = "";
    	for(int i = 0; i < dialog.adapter.getCount(); i++)
    	{
    		Author author = dialog.adapter.getItem(i);
    		if(author.isCheck())
    		{
    		   str+=author.getUser_id() + ",";
    		}
    	}
    	// If nothing is checked the dialog is just dismissed; otherwise the trailing comma is cut,
    	// so ids 12 and 34 become 12,34.
    	if(StringUtils.isEmpty(str))
    	{
    		dialog.dismiss();
    		return;
    	}
    	// 大于0 代表有选中
    	if (dialog.listener != null)
    	{
    		str = str.substring(0, str.length()-1);
			dialog.listener.onAuthorsSelected(str);
		}
	}
}
