package com.valrabex.bt.helper;

import android.app.Activity;
import android.view.View;

import com.valrabex.bt.AttrRes;
import com.valrabex.bt.theme.ThemeUtils;

/**
 * Helper for applying theme colors to views programmatically.
 */
public class ThemeHelper {

    /** Apply the activity theme's background color to the given view */
    public static void setThemeBackground(Activity activity, View view) {
        view.setBackgroundColor(ThemeUtils.getColor(activity.getTheme(), AttrRes.pageBackgroundColor));
    }
}
