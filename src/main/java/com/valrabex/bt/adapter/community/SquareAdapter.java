/*
 * Feeds the community square list from a SquareDataManager, which turns the server result and
 * later follow or unfollow changes into one flat list of typed rows. Each row's getSquareItemType
 * picks one of six holders, which reach back to this adapter for their item, the click listener
 * and the banner flags. The isPost arguments on the mutators decide whether the list is told to
 * redraw right away. Holders read listener, dataLoaded and bannerDirty directly, so these stay
 * package-visible.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.adapter.ExViewHolder;
import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupMsgPkg;
import com.valrabex.bt.bean.community.square.SquareItem;
import com.valrabex.bt.bean.community.square.SquareJsonResult;

import java.util.List;

/**
 * [社区广场adapter]
 */
public class SquareAdapter extends ExAdapter<SquareItem> {

    SquareAdapterListener listener;
    private BannerHolder bannerHolder;
    /**
     * Set by setSquareData and cleared by BannerHolder once it has reset its pager to page 0.
     */
    boolean dataLoaded;
    /**
     * Set by notifyStyleChanged and cleared by BannerHolder after recoloring; nothing here redraws
     * the list, so the change shows on the banner's next bind.
     */
    boolean bannerDirty;
    SquareDataManager dataManager = new SquareDataManager();

    public SquareAdapter() {
        super();
    }

    @Override
    protected ExViewHolder createViewHolder(int position) {
        ExViewHolderBase holder = null;
        // Type numbers 0 to 5 match getViewTypeCount; any other value leaves holder null.
        switch (getItemViewType(position)) {
            case 0:
                holder = new GroupAttentionHolder(this);
                break;
            case 1:
                holder = new GroupRecommendHolder(this);
                break;
            case 2:
                // Only the most recently created banner holder is kept, for notifyStyleChanged to
                // check.
                bannerHolder = new BannerHolder(this);
                holder = bannerHolder;
                break;
            case 3:
                holder = new GroupMoreHolder(this);
                break;
            case 4:
                holder = new GroupRefreshHolder(this);
                break;
            case 5:
                holder = new RecommendTitleHolder(this);
                break;
        }
        return holder;
    }

    public void setListener(SquareAdapterListener listener) {
        this.listener = listener;
    }

    public void setGroupMsgs(GroupMsgPkg groupMsgs) {
        dataManager.setGroupMsgMap(groupMsgs == null ? null : groupMsgs.getDetailMap());
    }

    /**
     * Replaces all rows; the new list goes to the base adapter, and dataLoaded tells the banner to
     * start from its first tab.
     */
    public void setSquareData(SquareJsonResult result) {
        dataManager.setData(result);
        super.setData(dataManager.getItems());
        dataLoaded = true;
    }

    public void addAttenGroups(List<GroupInfo> groups, boolean isPost) {
        if (!com.rentalor.util.CollectionUtils.isEmpty(groups)) {
            dataManager.addAttention(groups);
            if (isPost) {
                notifyDataSetChanged();
            }
        }
    }

    public void reset(boolean isPost) {
        if (!dataManager.isEmpty()) {
            dataManager.hideAttentionItems();
            if (isPost) {
                notifyDataSetChanged();
            }
        }
    }

    public void updateGroupMsgs(GroupMsgPkg groupMsgs) {
        setGroupMsgs(groupMsgs);
        notifyDataSetChanged();
    }

    public void removeAttenGroups(List<GroupInfo> groups, boolean isPost) {
        // Unfollowed groups go back to the recommend queue, but only once rows exist, since an
        // empty manager has nothing to rebuild.
        if (!com.rentalor.util.CollectionUtils.isEmpty(groups) && !dataManager.isEmpty()) {
            dataManager.addRecommend(groups);
            if (isPost) {
                notifyDataSetChanged();
            }
        }
    }

    public void refreshRecGroups() {
        dataManager.rebuild();
        notifyDataSetChanged();
    }

    public void notifyStyleChanged() {
        if (bannerHolder != null) {
            bannerDirty = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSquareItemType();
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }
}
