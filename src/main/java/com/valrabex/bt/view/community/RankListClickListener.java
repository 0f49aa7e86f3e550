/*
 * Handles a tap on a rank card: logs a stats event, then opens the topic rank list with the card's
 * subject, current user and rank list.
 */
package com.valrabex.bt.view.community;

import android.view.View;

import com.valrabex.bt.activity.community.TopicRankListActivity;
import com.valrabex.lib.analytics.StatsReporter;

class RankListClickListener implements View.OnClickListener {
    final SubjectRankCard rankPanel;

    RankListClickListener(SubjectRankCard rankPanel) {
        this.rankPanel = rankPanel;
    }

    public void onClick(View v) {
        // Taps are ignored until the subject and its dynamic data exist, because the launch reads
        // both.
        if (rankPanel.subject == null || rankPanel.subject.getDynamic() == null) {
            return;
        }
        StatsReporter.onEvent(rankPanel.getActivity(), "click_Community_HotTopicDetail_RankList");
        TopicRankListActivity.launch(rankPanel.getActivity(), rankPanel.subject, rankPanel.subject.getDynamic().getCurrent_user(), rankPanel.subject.getDynamic().getRank_list());
    }
}
