/*
 * Screen for entering the name of a new topic, started for a result through start. The name field
 * is limited by a ByteLengthFilter of 20, and the title bar carries a back icon, a title and a
 * confirm text. submitSubjectName rejects an empty field with a toast. Otherwise it hides the soft
 * keyboard and then runs PImageTopicResultRunnable with this activity. The SoftInputHelper it
 * needs is created in initData.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.ByteLengthFilter;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.ThemeUtils;

public class PImageSubjectEditActivity extends BtActivity {
    EditText subjectNameInput;

    SoftInputHelper leaveHelper;

    /**
     * The caller receives the outcome in onActivityResult under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, PImageSubjectEditActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPimageSubjectEdit);
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().applyTheme(this);
    }

    @Override
    protected void initContentView() {
        subjectNameInput = (EditText) findViewById(ViewIds.etSubjectName);
        InputFilter[] filters = new InputFilter[]{new ByteLengthFilter(20)};
        subjectNameInput.setFilters(filters);
    }

    final void submitSubjectName() {
        // Empty input shows a toast asking for a topic name and leaves the screen open.
        if (ViewUtils.isTextEmpty(subjectNameInput)) {
            showToast("请输入话题名称");
        } else {
            // The keyboard is hidden before the runnable runs, and leaveHelper must already exist
            // from initData.
            leaveHelper.hideInputThenRun(subjectNameInput, new PImageTopicResultRunnable(this));
        }
    }

    @Override
    protected void initData() {
        leaveHelper = new SoftInputHelper(this);
    }

    @Override
    protected void initTitleView() {
        getTitleBar().setBackgroundResource(ThemeUtils.getResourceId(getTheme(), AttrRes.titleBarBackground));

        addTitleLeftImageView(DrawableRes.titleBack, new PImageSubjectEditAddListener(this));
        FontManager.applyTypeface(addTitleMiddleTextView("新建话题"));
        FontManager.applyTypeface(addTitleRightTextView("确认", new PImageSubjectEditSubmitListener(this)));
    }
}
