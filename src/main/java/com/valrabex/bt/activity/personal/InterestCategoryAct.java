/*
 * Hosts InterestCategoryFra as a page for picking interest categories. It is started for a result
 * with gender, birthday, preselected ids and an edit-mode flag as extras. Edit mode decides how
 * the user can leave: a back arrow and normal back key, or a skip action in the title and no back
 * key.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

/**
 * @Description: 兴趣分类标签
 */
public class InterestCategoryAct extends BtFragmentActivity {

    private boolean isEditModel;

    /**
     * The requestCode comes back to the caller's onActivityResult, so callers pass their own code
     * to tell this result apart.
     */
    public static void start(Activity activity, String gender, String birthday, String ids, boolean isEditModel, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, InterestCategoryAct.class);
        intent.putExtra("gender", gender);
        intent.putExtra("birthday", birthday);
        intent.putExtra("ids", ids);
        intent.putExtra("isEditModel", isEditModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent, which gives the skip-action mode.
        isEditModel = getIntent().getBooleanExtra("isEditModel", false);
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextView("选择你的感兴趣的分类"));
        if (isEditModel)
            addTitleLeftBackView();
        else
            FontManager.applyTypeface(addTitleRightTextView("跳过", new SkipClickListener(this)));
    }

    @Override
    protected void initContentView() {

    }

    /**
     * Outside edit mode the back key does nothing, so leaving depends on the title's skip action
     * or on the page finishing itself.
     */
    @Override
    public void onBackPressed() {
        if (isEditModel)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(InterestCategoryFra.class.getName());
    }

}
