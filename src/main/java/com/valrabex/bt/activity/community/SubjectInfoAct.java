/*
 * Opens the subject detail screen and hosts SubjectInfoFra. Every launch path ends with a Subject
 * in the intent under "subject": passed in whole, built from an id, or read from a URI query
 * parameter in onCreate before the fragment is added.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.bean.community.Subject;

/**
 * 话题详情界面
 */
public class SubjectInfoAct extends BtFragmentActivity {

    public static void startWithSubject(Activity attachedActivity, Subject subject) {
        Intent intent = new Intent();
        intent.setClass(attachedActivity, SubjectInfoAct.class);
        intent.putExtra("subject", subject);
        attachedActivity.startActivity(intent);
    }

    /**
     * Builds an id-only Subject; the fragment loads the rest by id.
     */
    public static void startWithId(Activity attachedActivity, String subjectId) {
        Subject subject = new Subject();
        subject.setId(subjectId);
        startWithSubject(attachedActivity, subject);
    }

    /**
     * Only URI launches are changed. A found parameter replaces any "subject" extra with an
     * id-only Subject.
     */
    private static void parseSubjectIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String subjectId = uri.getQueryParameter("");
            if (subjectId != null) {
                Subject subject = new Subject();
                subject.setId(subjectId);
                intent.putExtra("subject", subject);
            }
        }
    }

    /**
     * Puts only the URI into the intent. onCreate turns it into a Subject.
     */
    public static void startWithUri(Activity attachedActivity, String uri) {
        Intent intent = new Intent();
        intent.setClass(attachedActivity, SubjectInfoAct.class);
        intent.setData(Uri.parse(uri));
        attachedActivity.startActivity(intent);
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initTitleView() {
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addFragment, because the fragment reads "subject" from this intent in
        // initData.
        parseSubjectIntent(getIntent());
        addFragment(SubjectInfoFra.class.getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
