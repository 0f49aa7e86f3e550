/*
 * Binds one Author row. initConvertView looks up the avatar, badge, nickname and follow toggle
 * once per inflated row view and attaches an AuthorCheckedListener. bindData then fills those
 * views from the adapter's item at position. The toggle and the badge both follow the author's
 * checked flag, so a checked author shows the checked icon in place of the official badge.
 */
package com.valrabex.bt.adapter.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Author;

final class AuthorViewHolder extends ExViewHolderBase {

    final AuthorAdapter adapter;

    AuthorViewHolder(AuthorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemAuthor;
    }

    @Override public void initConvertView(View itemView) {
        this.avatar = (AsyncImageView)itemView.findViewById(ViewIds.ivAvatar);
        this.avatar.setCircle(true);
        officialBadge = (ImageView)itemView.findViewById(ViewIds.ivUserBadge);
        nickname = (TextView)itemView.findViewById(ViewIds.tvTitle);
        followToggle = (ToggleButton)itemView.findViewById(ViewIds.tbFollow);
        // The listener keeps this holder, not an item, so it reads whichever position the holder
        // is later bound to.
        followToggle.setOnCheckedChangeListener(new AuthorCheckedListener(this));
    }

    @Override public void bindData() {
        Author author = adapter.getItem(position);

        avatar.loadImage(author.getAvatar(), DrawableRes.defaultAvatar);
        followToggle.setChecked(author.isCheck());
        if (author.isCheck()) {
            officialBadge.setImageResource(DrawableRes.icChecked);
        } else {
            // Official status is the string "1"; any other value, including null, clears the
            // badge.
            if ("1".equals(author.getIs_official())) {
                officialBadge.setImageResource(DrawableRes.icOfficial);
            } else {
                officialBadge.setImageDrawable(null);
            }
        }
        nickname.setText(author.getNickname());
    }

    private AsyncImageView avatar;
    private ImageView officialBadge;
    private TextView nickname;
    private ToggleButton followToggle;

}
