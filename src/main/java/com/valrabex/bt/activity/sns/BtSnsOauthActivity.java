/*
 * Account-binding screen that registers itself with AppSessionHolder in prepare. After the base
 * class builds the title, it applies the app font to the title's middle view.
 */
package com.valrabex.bt.activity.sns;

import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.lib.zsns.activity.OauthActivity;

/**
 * @Description: 绑定账号
 */
public class BtSnsOauthActivity extends OauthActivity {

    @Override
    protected void prepare() {
        AppSessionHolder.getInstance().attach(this);
    }

    @Override
    public void initTitleView() {
        super.initTitleView();
        FontManager.applyTypeface(getTitleMiddleView());
    }
}
