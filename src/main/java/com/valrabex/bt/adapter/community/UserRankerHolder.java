package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.square.ComUserRanker;
import com.valrabex.bt.helper.ItemStyleHelper;
import com.valrabex.bt.helper.RankStyleHelper;

final class UserRankerHolder extends com.rentalor.adapter.i {

    private ImageView rankIcon;
    private AsyncImageView avatarView;
    private TextView nicknameView;
    private TextView heatView;
    private View followButton;
    final UserRankerAdapter owner;

    UserRankerHolder(UserRankerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int a() {
        return LayoutIds.com_user_ranker_item;
    }

    @Override
    public void a(View convertView) {
        rankIcon = (ImageView) convertView.findViewById(ViewIds.iv_rank);
        avatarView = (AsyncImageView) convertView.findViewById(ViewIds.aiv_avatar);
        avatarView.c(true);
        avatarView.setOnClickListener(new UserRankerAvatarClickListener(this));
        nicknameView = (TextView) convertView.findViewById(ViewIds.tv_nickname);
        heatView = (TextView) convertView.findViewById(ViewIds.tv_heat);
        followButton = convertView.findViewById(ViewIds.v_attention);
        followButton.setOnClickListener(new UserRankerFollowClickListener(this));
    }

    @Override
    public void b() {
        ComUserRanker item = owner.getItem(a_3);
        
        int rankIconRes = RankStyleHelper.getRankIconRes(a_3);
        if (rankIconRes == 0) {
            rankIcon.setImageDrawable(null);
        } else {
            rankIcon.setImageResource(rankIconRes);
        }
        
        avatarView.f(item.getAvatar(), DrawableRes.ic_default_avatar);
        
        nicknameView.setText(item.getNickname());
        heatView.setText("好物热度: " + item.getPart_in_rate());
        followButton.setTag(item.getUser_id());
        ItemStyleHelper.setAttentionStyle(item.getAttention_type(), followButton);
    }
}
