package com.valrabex.bt;

// style resources, generated from R
public final class StyleRes {
    public static final int AppTheme = R.style.AppTheme;
    public static final int AppTheme_Night = R.style.AppTheme_Night;
    public static final int bottomDialog = R.style.bottomDialog;
    public static final int defaultDialog = R.style.defaultDialog;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int dialogStyleNight = R.style.dialogStyleNight;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int imageDialog = R.style.imageDialog;
    public static final int imageDialogAnimation = R.style.imageDialogAnimation;
}
