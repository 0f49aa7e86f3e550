package com.valrabex.bt.helper;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.rentalor.util.DebugLog;
import com.valrabex.bt.BtApp;

/**
 * Font manager for loading and applying custom typeface to text views.
 */
public class FontManager {

    private static Typeface cachedTypeface;

    /** Get loaded typeface, loading if necessary */
    public static Typeface getTypeface() {
        if (cachedTypeface == null) {
            cachedTypeface = loadTypeface();
        }
        return cachedTypeface;
    }

    /** Apply cached typeface to a text view, loading if necessary */
    public static void applyTypeface(TextView tv) {
        if (cachedTypeface == null) {
            cachedTypeface = loadTypeface();
            if (cachedTypeface != null) {
                tv.setTypeface(cachedTypeface);
            }
        } else {
            tv.setTypeface(cachedTypeface);
        }
    }

    /** Apply cached typeface to a title text view, with a light shadow and the title size */
    public static void setTypefaceNameWithShadowAndSize(TextView tv) {
        applyTypeface(tv);
        tv.setShadowLayer(1f, 0f, 1f, 0x33000000);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /** Reset cached typeface */
    public static void resetTypeface() {
        cachedTypeface = null;
    }

    /** Load typeface from assets folder */
    private static Typeface loadTypeface() {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(BtApp.getInstance().getAssets(), "PingFangRegular.ttf");
        } catch (Exception e) {
            if (DebugLog.isEnabled()) DebugLog.error(FontManager.class.getSimpleName(), "initFZLTFont error msg = " + e.getMessage());
        }
        return typeface;
    }
}
