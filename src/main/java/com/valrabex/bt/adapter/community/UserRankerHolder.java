/*
 * Binds one row of the user ranking: rank icon, round avatar, nickname, heat and a follow button.
 * Views are looked up once in initConvertView, and the avatar and follow button get listeners that
 * hand the holder's position and the tapped view to UserRankerAdapter.onItemViewClick. bindData
 * then fills them from the ComUserRanker at the current position each time the row is reused.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.square.ComUserRanker;
import com.valrabex.bt.helper.AttentionHelper;
import com.valrabex.bt.helper.RankStyleHelper;

final class UserRankerHolder extends ExViewHolderBase {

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
    public int getLayoutId() {
        return LayoutIds.com_user_ranker_item;
    }

    @Override
    public void initConvertView(View convertView) {
        rankIcon = (ImageView) convertView.findViewById(ViewIds.iv_rank);
        avatarView = (AsyncImageView) convertView.findViewById(ViewIds.aiv_avatar);
        avatarView.setCircle(true);
        avatarView.setOnClickListener(new UserRankerAvatarClickListener(this));
        nicknameView = (TextView) convertView.findViewById(ViewIds.tv_nickname);
        heatView = (TextView) convertView.findViewById(ViewIds.tv_heat);
        followButton = convertView.findViewById(ViewIds.v_attention);
        followButton.setOnClickListener(new UserRankerFollowClickListener(this));
    }

    @Override
    public void bindData() {
        ComUserRanker item = owner.getItem(position);
        
        int rankIconRes = RankStyleHelper.getRankIconRes(position);
        // A zero resource means this position has no rank icon; the drawable is cleared so a
        // reused row does not keep the icon of an earlier position.
        if (rankIconRes == 0) {
            rankIcon.setImageDrawable(null);
        } else {
            rankIcon.setImageResource(rankIconRes);
        }
        
        avatarView.loadImage(item.getAvatar(), DrawableRes.ic_default_avatar);
        
        nicknameView.setText(item.getNickname());
        heatView.setText("好物热度: " + item.getPart_in_rate());
        // The tag carries the user id on the view that reaches onItemViewClick when the button is
        // tapped.
        followButton.setTag(item.getUser_id());
        AttentionHelper.updateAttentionView(item.getAttention_type(), followButton);
    }
}
