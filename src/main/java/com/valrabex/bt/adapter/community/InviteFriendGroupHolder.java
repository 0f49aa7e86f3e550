package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExExpandableViewHolder;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;

/**
 * 好友分组标题：已加入的好友 / 邀请好友
 */
final class InviteFriendGroupHolder extends ExExpandableViewHolder {
    private TextView titleView;
    final InviteFriendAdapter owner;

    InviteFriendGroupHolder(InviteFriendAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_invite_friend_group;
    }

    @Override
    public void initConvertView(View view) {
        titleView = (TextView) view.findViewById(ViewIds.tv_title);
    }

    @Override
    public void bindData() {
        InviteFriendPkg pkg = owner.getGroup(groupPosition);
        if (pkg.getType() == InviteFriendPkg.TYPE_INVITE_ALREADY) {
            titleView.setText("已加入的好友 (" + pkg.size() + ")");
        } else {
            titleView.setText("邀请好友 (" + pkg.size() + ")");
        }
    }
}
