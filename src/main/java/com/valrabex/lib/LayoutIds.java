/*
 * Holds layout resource ids as int constants: two fixed numeric literals and two taken from the
 * generated R class.
 */
package com.valrabex.lib;

import com.valrabex.bt.R;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    public static final int firstLayoutId = 2130903219;
    public static final int secondLayoutId = 2130903220;

    public static final int editActivity = R.layout.edit_activity;
    public static final int oauthActivity = R.layout.oauth_activity;

}
