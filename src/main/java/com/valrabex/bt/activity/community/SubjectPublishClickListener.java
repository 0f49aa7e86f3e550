/*
 * Logs the publish tap on a subject screen, then starts the image picker for that subject along
 * with its tags.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.activity.pimage.PImagePickerActivity;

class SubjectPublishClickListener implements View.OnClickListener {

    final SubjectInfoFra fragment;

    SubjectPublishClickListener(SubjectInfoFra fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.trackEvent("click_Community_HotTopicDetail_PublishButton");
        String tags = fragment.subject.getTags();
        // Splits the subject's comma-separated tags string into separate names, so the picker gets
        // each tag as its own entry.
        java.util.ArrayList<String> names = CollectionUtils.splitToList(tags, ",");
        PImagePickerActivity.start(fragment.getActivity(),
                fragment.subject.getId(), names);
    }
}
