/*
 * Opens the tag's post list when a topic link in a post is tapped, after reporting a click event.
 */
package com.valrabex.bt.activity.community;

import com.rentalor.view.OnLinkClickListener;
import com.valrabex.bt.activity.community.post.PostTagListAct;
import com.valrabex.bt.bean.community.Tag;
import com.valrabex.lib.analytics.StatsReporter;

import java.util.List;

class TopicLinkClickListener implements OnLinkClickListener {

    final PostListAdapter outer;
    final List tags;

    TopicLinkClickListener(PostListAdapter outer, List tags) {
        this.outer = outer;
        this.tags = tags;
    }

    @Override
    public void onLinkClick(String title) {
        // The first tag whose name equals the link title supplies the id. If no tag matches, the
        // id stays an empty string.
        String tid = "";
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = tags.get(i);
            if (title.equals(tag.getName())) {
                tid = tag.getId();
                break;
            }
        }
        StatsReporter.onEvent(outer.getActivity(),
                "click_Community_TopicLink ");
        // The list screen receives the clicked title along with the matched id, even when the id
        // is empty.
        PostTagListAct.start(outer.getActivity(), tid, title);
    }
}
