/*
 * Report-reason screen, launched by start with an object id and type id as extras. onCreate
 * inflates the report layout. initContentView finds three reason radio buttons and a description
 * field, applies the app font, and gives each button a listener that unchecks the other two.
 * initTitleView adds a back title and a submit action handled by ReportClickListener.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.helper.FontManager;

public class ReportAct extends BtActivity
{
    RadioButton reasonRadio1, reasonRadio2, reasonRadio3;
    EditText descriptionEdit;

    public static void start(Activity activity, String objectId, int typeId) {
        Intent intent = new Intent();
        intent.setClass(activity, ReportAct.class);
        intent.putExtra("object_id", objectId);
        intent.putExtra("type_id", typeId);
        activity.startActivity(intent);
    }

    /**
     * Overload for callers holding only a Context; an Activity argument binds to the overload
     * above, since that parameter type is more specific.
     */
    public static void start(Context context, String objectId, int typeId) {
        Intent intent = new Intent();
        intent.setClass(context, ReportAct.class);
        intent.putExtra("object_id", objectId);
        intent.putExtra("type_id", typeId);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView()
    {
        reasonRadio1 = (RadioButton) findViewById(ViewIds.reportReasonFirst);
        FontManager.applyTypeface(reasonRadio1);
        reasonRadio2 = (RadioButton) findViewById(ViewIds.reportReasonSecond);
        FontManager.applyTypeface(reasonRadio2);
        reasonRadio3 = (RadioButton) findViewById(ViewIds.reportReasonThird);
        FontManager.applyTypeface(reasonRadio3);
        descriptionEdit = (EditText) findViewById(ViewIds.reportDescription);

        // Each listener reads the other two buttons through these fields, so all three must be
        // assigned before any listener can fire.
        reasonRadio1.setOnCheckedChangeListener(new ReportFirstCheckListener(this));
        reasonRadio2.setOnCheckedChangeListener(new ReportSecondCheckListener(this));
        reasonRadio3.setOnCheckedChangeListener(new ReportThirdCheckListener(this));
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initTitleView()
    {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("举报理由"));
        // The title helpers return their views, which FontManager then styles, so the title and
        // the submit label share the app typeface.
        FontManager.applyTypeface(addTitleRightTextView("提交", new ReportClickListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.picture_report);

    }
}
