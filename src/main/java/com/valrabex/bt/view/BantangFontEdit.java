/*
 * EditText that applies the FontManager typeface and turns off extra font padding from both
 * constructors, through initFont.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.valrabex.bt.helper.FontManager;

public class BantangFontEdit extends EditText {

	public BantangFontEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont();
	}

	public BantangFontEdit(Context context) {
		super(context);
		initFont();
	}
	
	private void initFont() {
		FontManager.applyTypeface(this);
		// Drops the extra top and bottom spacing the font metrics would otherwise add around the
		// text.
		setIncludeFontPadding(false);
	}
}
