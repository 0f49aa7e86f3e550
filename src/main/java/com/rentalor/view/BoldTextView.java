/*
 * Renders text bold by enabling fake-bold drawing on its paint and also applying the default bold
 * typeface.
 */
package com.rentalor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView方法 bold场景
 */
public class BoldTextView extends TextView
{
	
	public BoldTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getPaint().setFakeBoldText(true);
		setTypeface(Typeface.DEFAULT_BOLD);
	}

}
