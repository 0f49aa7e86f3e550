/*
 * Toggles the tag overlay on a post image. A tap hides the tags when they are shown and shows them
 * otherwise, passing true to both calls.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.valrabex.bt.view.pimage.TagFrameView;

class TagFrameToggleListener implements View.OnClickListener {

    final PostListAdapter outer;
    final TagFrameView tagView;

    TagFrameToggleListener(PostListAdapter outer, TagFrameView tagView) {
        this.outer = outer;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (tagView.getTagLayer().isTagsShown()) {
            tagView.getTagLayer().hideTags(true);
        } else {
            tagView.getTagLayer().showTags(true);
        }
    }
}
