package com.valrabex.bt;

// anim resources, generated from R
public final class AnimIds {
    public static final int c = R.anim.c;
    public static final int closeExit = R.anim.close_exit;
    public static final int hold = R.anim.hold;
    public static final int like_pop = R.anim.like_pop;
    public static final int openEnter = R.anim.open_enter;
    public static final int pickerEnter = R.anim.picker_enter;
    public static final int pickerExit = R.anim.picker_exit;
    public static final int pushIn = R.anim.push_in;
    public static final int pushOut = R.anim.push_out;
    public static final int stay = R.anim.stay;
    public static final int tagEditEnter = R.anim.tag_edit_enter;
    public static final int tagEditExit = R.anim.tag_edit_exit;
}
