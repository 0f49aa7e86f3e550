/*
 * TextView that applies the FontManager typeface and turns off extra font padding from both
 * constructors, through the shared initFont.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valrabex.bt.helper.FontManager;

/**
 * Description ：伴糖用字体展示的 {@link TextView} 子类
 */
public class BantangFontText extends TextView {

	public BantangFontText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont();
	}

	public BantangFontText(Context context) {
		super(context);
		initFont();
	}
	
	private void initFont() {
		FontManager.applyTypeface(this);
		// Removes the extra vertical space above and below the glyphs, so the text box fits the
		// custom font tightly.
		setIncludeFontPadding(false);
	}

	
}
