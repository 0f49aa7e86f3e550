/*
 * Share-editing screen that registers itself with AppSessionHolder in prepare. After the base
 * class builds the title, it applies the app font to the title's middle and right views.
 */
package com.valrabex.bt.activity.sns;

import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.lib.zsns.activity.EditActivity;

/**
 * @Description: 分享
 */
public class BtSnsEditActivity extends EditActivity {

    @Override
    protected void prepare() {
        AppSessionHolder.getInstance().attach(this);
    }

    @Override
    public void initTitleView() {
        super.initTitleView();
        FontManager.applyTypeface(getTitleMiddleView());

        FontManager.applyTypeface(getTitleRightView());
    }
}
