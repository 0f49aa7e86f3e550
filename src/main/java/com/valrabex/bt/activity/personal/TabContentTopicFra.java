/*
 * Shows liked topics as a paged list with a 48 dp footer spacer, and tapping an item opens its
 * topic details. Each page is requested from likedItemsList and parsed as PersonalTopic. Once
 * onActivityCreated registers with TopicStateNotifier and AppSessionHolder, like changes update
 * the adapter's favorite state and theme changes restyle the list. onDestroy removes both
 * registrations.
 */
package com.valrabex.bt.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.adapter.feed.TopicAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.PersonalTopic;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.listener.topic.TopicListener;
import com.valrabex.bt.listener.topic.TopicStateNotifier;
import com.valrabex.bt.theme.ActionListener;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.DialogBuilder;
import com.valrabex.bt.theme.item.CommunityPageData;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 专辑喜欢列表片
 */
public class TabContentTopicFra extends TabContentBaseFra<List<PersonalTopic>> implements OnItemViewClickListener, ActionListener, TopicListener {

    private TopicAdapter adapter;

    /**
     * Only position is passed, with no user id, so the request carries just the cursor and the
     * page size.
     */
    public static TabContentTopicFra newInstance(Context context, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return (TabContentTopicFra) Fragment.instantiate(context, TabContentTopicFra.class.getName(), bundle);
    }

    @Override
    protected RequestSpec buildPageRequest(int cursor, int pageSize) {
        return new RequestSpec(UserApi.likedItemsList(cursor, pageSize), PersonalTopic.class);
    }

    @Override
    protected void initData() {
        // Creates the adapter that initContentView later attaches to the list.
        adapter = new TopicAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(adapter);
        getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(48.0F)));
    }

    @Override
    public void onItemViewClick(int position, View v) {
        PersonalTopic topic = adapter.getItem(position);
        // A null item is skipped, so a tap that maps to no topic opens nothing.
        if (topic != null) {
            TopicInfoAct.startTopicInfo(getActivity(), topic.getId());
        }
    }

    @Override
    public void onThemeChanged(int position) {
        if (!isFinishing()) {
            // Restyles item titles, subtitles and item backgrounds inside the list, then the page
            // background and the loading view, for the given theme position.
            CommunityPageData communityPageData = new CommunityPageData(getXListView());
            communityPageData.setTextColor(ViewIds.itemTitle, AttrRes.textColorPrimary);
            communityPageData.setTextColor(ViewIds.topicSubtitle, AttrRes.textColorSecondary);
            communityPageData.setBackground(ViewIds.itemLayout, AttrRes.itemBackground);
            new DialogBuilder(this).setViewBackground(getExDecorView(), AttrRes.pageBackground)
                    .addPageData(communityPageData)
                    .setBackground(ViewIds.frameLoadingView, AttrRes.viewBackground)
                    .build().apply(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        // Sets the empty icon and the "mine" text before the first refresh.
        applyListBottomMargin();
        TopicStateNotifier.getInstance().register(this);
        AppSessionHolder.getInstance().register(this);
        executeFrameRefresh(new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TopicStateNotifier.getInstance().unregister(this);
        AppSessionHolder.getInstance().unregister(this);
    }

    @Override
    public void onTopicLiked(TopicInfo topic) {
        // Ignored once the fragment starts finishing. Otherwise the adapter updates its favorite
        // state for this topic and the content view is shown.
        if (!isFinishing()) {
            adapter.updateFavorite(topic);
            updateEmptyState();
        }
    }

    @Override
    public void onTopicRead(TopicInfo topic) {

    }

    private void updateEmptyState() {
        if (adapter.getCount() > 0) {
            showContent();
        } else {
            showContent();
        }
    }

    private void applyListBottomMargin()
    {
        // Despite its name, this only configures the empty placeholder.
        setEmptyIcon(DrawableRes.icEmptyList);
        setEmptyText(StringIds.emptyMine);
    }
}
