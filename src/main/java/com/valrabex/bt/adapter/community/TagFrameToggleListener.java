/*
 * Click listener that flips a picture's tag view between collapsed and expanded on each tap.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.valrabex.bt.view.pimage.TagFrameView;

class TagFrameToggleListener implements View.OnClickListener {

    final PostPicsAdapter adapter;
    final TagFrameView tagFrame;

    TagFrameToggleListener(PostPicsAdapter adapter, TagFrameView tagFrame) {
        this.adapter = adapter;
        this.tagFrame = tagFrame;
    }

    @Override
    public void onClick(View v) {
        // The current state is read from the tag view itself, so no separate flag needs to be kept
        // in sync.
        if (!tagFrame.getTagView().isCollapsed()) {
            tagFrame.getTagView().collapseTags(true);
        } else {
            tagFrame.getTagView().expandTags(true);
        }
    }
}
