/*
 * Cancel listener that dismisses whichever dialog reports being cancelled.
 */
package com.valrabex.bt.dialog;

import android.content.DialogInterface;

final class DismissOnCancelListener implements DialogInterface.OnCancelListener
{
	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
	}
}
