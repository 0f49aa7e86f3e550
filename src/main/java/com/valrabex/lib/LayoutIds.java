package com.valrabex.lib;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

    public static final int firstLayoutId = 2130903219;
    public static final int secondLayoutId = 2130903220;
    
}
