/*
 * Base for the app's dialogs. On creation it registers the dialog with the shared AppSessionHolder
 * and then runs an onPostCreate hook for subclasses. It also stores a title and subtitle that are
 * never null.
 */
package com.valrabex.bt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valrabex.bt.StyleRes;
import com.valrabex.bt.theme.AppSessionHolder;

public class BaseDialog extends Dialog {

    private String titleText = "";
    private String subtitleText = "";

    public BaseDialog(Context context) {
        super(context, StyleRes.defaultDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Empty hook that runs at the end of onCreate. The subclasses shown here call super.onCreate
     * before setContentView, so this runs before their layout exists.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText == null ? "" : titleText;
    }

    protected void registerDialog() {
        AppSessionHolder.getInstance().addDialog(this);
    }

    public void setSubtitle(String subTitle) {
        subtitleText = subTitle == null ? "" : subTitle;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitle() {
        return subtitleText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDialog();
        onPostCreate(savedInstanceState);
    }
}
