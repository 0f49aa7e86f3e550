package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.i;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.helper.AttentionHelper;

final class UserItemHolder extends i implements View.OnClickListener {

    private AsyncImageView avatarView;
    private TextView nicknameView;
    private View attentionView;

    final UserAdapter adapter;

    UserItemHolder(UserAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int a() {
        return LayoutIds.item_user;
    }

    @Override
    public void a(View view) {
        view.setOnClickListener(this);
        avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
        avatarView.c(true);
        nicknameView = (TextView) view.findViewById(ViewIds.nickname);
        attentionView = view.findViewById(ViewIds.attention);
        attentionView.setOnClickListener(this);
    }

    @Override
    public void b() {
        ComUser item = adapter.getItem(a_3);
        avatarView.f(item.getAvatar(), DrawableRes.default_avatar);
        nicknameView.setText(item.getNickname());
        AttentionHelper.updateAttentionView(item.getAttention_type(), attentionView);
    }

    @Override
    public void onClick(View v) {
        adapter.a(a_3, v);
    }

}
