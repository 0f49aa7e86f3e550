/*
 * Radio button that applies the FontManager typeface in both constructors, so inflated and
 * code-built instances get the same font.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.valrabex.bt.helper.FontManager;

public class BanTangFontRadioButton extends RadioButton {
    public BanTangFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this);
    }

    public BanTangFontRadioButton(Context context) {
        super(context);
        FontManager.applyTypeface(this);
    }
}
