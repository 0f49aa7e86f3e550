/*
 * Confirm/cancel dialog whose title, subtitle, optional image and two button labels are gathered
 * through setters and copied into the layout only once, in onPostCreate. Set text, image and
 * listeners before the dialog is shown, because later changes to the fields never reach the views.
 * Button clicks go to separate click-listener objects that are given this dialog; onConfirm and
 * onCancel pass the dialog to the matching ShareDialogListener when one is set.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

public class ActionDialog extends BaseDialog
{
	private ShareDialogListener confirmListener;
	private ShareDialogListener cancelListener;
	private String confirmText = "";
	private String cancelText = "";
	
	/**
	 * Zero means no image: onPostCreate then hides the image view instead of showing a resource.
	 */
	private int imageResId = 0;
	private ImageView image;
	
	private boolean highlighted;
	
	public ActionDialog(Context context)
	{
		super(context);
	}

	private void initViews()
	{
		((TextView) findViewById(ViewIds.tvDialogTitle)).setText(getTitleText());
		((TextView) findViewById(ViewIds.tvDialogSubtitle)).setText(getSubtitle());
		
		image = (ImageView) this.findViewById(ViewIds.ivDialogImage);
		if(image != null)
			image.setImageResource(imageResId);
		
		final TextView confirmButton = (TextView) findViewById(ViewIds.tvDialogConfirm);
		confirmButton.setText(this.confirmText);
		confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
		
		TextView cancelButton = (TextView) findViewById(ViewIds.tvDialogCancel);
		cancelButton.setText(cancelText);
		if(highlighted)
			cancelButton.setTextColor(Color.DKGRAY);
		
		cancelButton.setOnClickListener(new DialogCancelClickListener(this));
	}

	/**
	 * Without a confirm listener the click is ignored here; the dialog stays as it is.
	 */
	protected void onConfirm()
	{
		if ((confirmListener != null))
		{
			confirmListener.onDialogClick(this);
		}
	}

	protected void onCancel()
	{
		if ((cancelListener != null))
		{
			cancelListener.onDialogClick(this);
		}
	}

	public void setImageResId(int imageId) {
		this.imageResId = imageId;
	}
	
	/**
	 * The layout must be set before initViews, which looks up every view in it; the image is
	 * hidden only after initViews has stored the view in the image field.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		this.setContentView(LayoutIds.dialogAction);
		initViews();
		if(this.imageResId == 0)
		{
			image.setVisibility(View.GONE);
		}
	}

	public void setConfirmListener(final ShareDialogListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	public void setCancelListener(final ShareDialogListener cancelListener)
	{
		this.cancelListener = cancelListener;
	}

	public void setConfirmText(String text)
	{
		confirmText = StringUtils.filterNull(text);
	}

	public void setCancelText(String text)
	{
		cancelText = StringUtils.filterNull(text);
	}

}
