package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.e;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.helper.AttentionHelper;

final class InviteFriendHolder extends e implements View.OnClickListener {

    private AsyncImageView avatarView;
    private TextView nameView;
    private View attentionView;

    final InviteFriendAdapter owner;

    InviteFriendHolder(InviteFriendAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int a() {
        return LayoutIds.item_invite_friend;
    }

    @Override
    public void a(View view) {
        avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
        avatarView.c(true);
        avatarView.setOnClickListener(this);
        nameView = (TextView) view.findViewById(ViewIds.nickname);
        nameView.setOnClickListener(this);
        attentionView = view.findViewById(ViewIds.attention);
        attentionView.setOnClickListener(this);
    }

    @Override
    public void b() {
        InviteFriendPkg pkg = owner.a(a);
        InviteFriend item = owner.getChild(a, b);
        if (com.rentalor.i.u_2.a((CharSequence) item.getAvatar())) {
            avatarView.f(null, DrawableRes.empty_avatar);
        } else {
            avatarView.f(item.getAvatar(), DrawableRes.default_avatar);
        }
        nameView.setText(item.getNickname());
        if (pkg.getType() == 1) {
            attentionView.setBackgroundResource(DrawableRes.invite_button_bg);
        } else if (pkg.getType() == 2) {
            AttentionHelper.updateAttentionView(item.getAttention_type(), attentionView);
        } else {
            com.rentalor.i.e.a(attentionView, null);
        }
    }

    @Override
    public void onClick(View v) {
        owner.a(a, b, v);
    }

}
