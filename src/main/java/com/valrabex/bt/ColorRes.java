package com.valrabex.bt;

// color resources, generated from R
public final class ColorRes {
    public static final int app_theme_color = R.color.app_theme_color;
    public static final int bg_night = R.color.bg_night;
    public static final int checkedShapeFill = R.color.checkedShapeFill;
    public static final int disabledText = R.color.disabledText;
    public static final int list_background = R.color.list_background;
    public static final int roundShapeFill = R.color.roundShapeFill;
    public static final int sectionBg = R.color.sectionBg;
    public static final int textDisabled = R.color.textDisabled;
    public static final int text_night = R.color.text_night;
    public static final int tipText = R.color.tipText;
    public static final int title_bar_bg = R.color.title_bar_bg;
    public static final int topic_cover_default = R.color.topic_cover_default;
}
