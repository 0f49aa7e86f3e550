/*
 * Binds one user row with an avatar, a nickname and an attention control. Taps on the row and on
 * the attention view both go to the adapter's onItemViewClick with the row position. The adapter
 * tells them apart by the view it receives.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.helper.AttentionHelper;

final class UserItemHolder extends ExViewHolderBase implements View.OnClickListener {

    private AsyncImageView avatarView;
    private TextView nicknameView;
    private View attentionView;

    final UserAdapter adapter;

    UserItemHolder(UserAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_user;
    }

    @Override
    public void initConvertView(View view) {
        view.setOnClickListener(this);
        avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
        avatarView.setCircle(true);
        nicknameView = (TextView) view.findViewById(ViewIds.nickname);
        attentionView = view.findViewById(ViewIds.attention);
        // This holder listens to both the row and the attention view, so both taps reach the same
        // onClick.
        attentionView.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        // Looks up the item by the position the holder is bound to at the moment of binding.
        ComUser item = adapter.getItem(position);
        avatarView.loadImage(item.getAvatar(), DrawableRes.default_avatar);
        nicknameView.setText(item.getNickname());
        // AttentionHelper sets the attention view's state from the user's attention_type.
        AttentionHelper.updateAttentionView(item.getAttention_type(), attentionView);
    }

    @Override
    public void onClick(View v) {
        // v is either the row view or the attention view and is passed through unchanged.
        adapter.onItemViewClick(position, v);
    }

}
