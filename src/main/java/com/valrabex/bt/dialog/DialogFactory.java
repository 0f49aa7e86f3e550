/*
 * Static helpers that build preconfigured dialogs: a blocking image dialog, a platform progress
 * dialog, a text choice list and a share dialog. Only createChoiceDialog shows its dialog before
 * returning it; the others return it unshown for the caller to show.
 */
package com.valrabex.bt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogFactory
{
	
	public static Dialog createBlockingDialog(final Activity activity, final int resId)
	{
		ImageDialog dialog = new ImageDialog(activity, resId);
		// Both outside touch and the back key are disabled, so only the code that shows the dialog
		// can close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		return dialog;
	}

	public static Dialog createProgressDialog(final Context context, final String message, final boolean cancelable)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	public static TextListDialog createChoiceDialog(Context context, String[] texts)
	{
		TextListDialog dialog = new TextListDialog(context, texts);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	public static ShareDialog createShareDialog(Activity activity, int shareType, ShareDialogListener listener)
	{
		ShareDialog dialog = new ShareDialog(activity);
		dialog.setShareType(shareType);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DismissOnCancelListener());
		dialog.setShareListener(listener);
		return dialog;
	}

}
