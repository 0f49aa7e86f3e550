/*
 * Receives the square list's user actions: taps on a followed or recommended group, a banner tag,
 * the more-groups row and the recommend title.
 */
package com.valrabex.bt.adapter.community;

import com.valrabex.bt.bean.community.square.SquareItemGroupAtten;
import com.valrabex.bt.bean.community.square.SquareItemGroupRec;
import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;

public interface SquareAdapterListener {

    void onAttentionGroupClick(SquareItemGroupAtten item);

    void onRecommendGroupClick(SquareItemGroupRec item);

    void onBannerTagClick(String tagDesc, SquareItemOptTagBanner banner);

    void onMoreGroupsClick();

    void onRefreshClick();
}
