/*
 * Callback that receives the product edit dialog's title and price fields on confirm.
 */
package com.valrabex.bt.dialog;

import android.widget.EditText;

public interface ProductEditConfirmListener
{
	public void onConfirmClick(EditText titleEdit, EditText priceEdit);
}
