package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.util.List;

/**
 * 社区用户/帖子列表的适配器基类: item带有作者的关注状态, 关注变化时同步到列表
 */
public abstract class CommunityAdapter<T extends FollowUserAttrs> extends ExAdapter<T> {

    /**
     * 关注状态变化, 更新列表中同一用户的所有item
     */
    public void onFollowChanged(FollowUserAttrs attrs) {
        if (attrs == null) {
            return;
        }
        List<T> items = getData();
        boolean changed = false;
        for (T item : items) {
            if (item != null && attrs.getAttrUserId().equals(item.getAttrUserId())) {
                item.setAttrFollowType(attrs.getAttrFollowType());
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }
}
