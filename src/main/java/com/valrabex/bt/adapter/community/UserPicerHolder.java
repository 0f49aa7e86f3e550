package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.ComUserPicerPhoto;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.AttentionHelper;

class UserPicerHolder extends ExViewHolderBase implements View.OnClickListener {

    private AsyncImageView avatar;
    private TextView nicknameView;
    private View followButton;
    private AsyncImageView photo1;
    private AsyncImageView photo2;
    private AsyncImageView photo3;
    private LinearLayout photoRow;
    final UserPicerAdapter owner;

    UserPicerHolder(UserPicerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.com_user_picer_item;
    }

    @Override
    public void initConvertView(View convertView) {
        convertView.setOnClickListener(this);

        avatar = (AsyncImageView) convertView.findViewById(ViewIds.aiv_avatar);
        avatar.setCircle(true);
        nicknameView = (TextView) convertView.findViewById(ViewIds.tv_nickname);
        followButton = convertView.findViewById(ViewIds.v_attention);
        followButton.setOnClickListener(this);

        photoRow = (LinearLayout) convertView.findViewById(ViewIds.ll_pics);
        photo1 = (AsyncImageView) convertView.findViewById(ViewIds.aiv_pic1);
        photo1.setOnClickListener(this);
        photo2 = (AsyncImageView) convertView.findViewById(ViewIds.aiv_pic2);
        photo2.setOnClickListener(this);
        photo3 = (AsyncImageView) convertView.findViewById(ViewIds.aiv_pic3);
        photo3.setOnClickListener(this);

        // 设置图片尺寸
        final float margin = 30.0F;
        final float paddingx = 5.0F;
        int edge = (Codes.screenWidth - com.rentalor.util.DensityUtils.dp2px(margin)) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photo1.getLayoutParams();
        params.width = edge;
        params.height = edge;

        params = (LinearLayout.LayoutParams) photo2.getLayoutParams();
        params.width = edge;
        params.height = edge;
        params.leftMargin = com.rentalor.util.DensityUtils.dp2px(paddingx);
        params.rightMargin = params.leftMargin;

        params = (LinearLayout.LayoutParams) photo3.getLayoutParams();
        params.width = edge;
        params.height = edge;
    }

    @Override
    public void bindData() {
        ComUserPicer item = owner.getItem(position);
        avatar.loadImage(item.getAvatar(), DrawableRes.ic_default_avatar);
        nicknameView.setText(item.getNickname());

        AttentionHelper.updateAttentionView(item.getAttention_type(), followButton);

        if (com.rentalor.util.CollectionUtils.isEmpty(item.getPics())) {
            com.rentalor.util.ViewUtils.goneView(photoRow);
            bindPhoto(photo1, null);
            bindPhoto(photo2, null);
            bindPhoto(photo3, null);
        } else {
            bindPhoto(photo1, com.rentalor.util.CollectionUtils.getOrNull(item.getPics(), 0));
            bindPhoto(photo2, com.rentalor.util.CollectionUtils.getOrNull(item.getPics(), 1));
            bindPhoto(photo3, com.rentalor.util.CollectionUtils.getOrNull(item.getPics(), 2));
            com.rentalor.util.ViewUtils.showView(photoRow);
        }
    }

    private void bindPhoto(AsyncImageView view, ComUserPicerPhoto photo) {
        if (photo == null) {
            view.clearImage(true);
            com.rentalor.util.ViewUtils.hideView(view);
        } else {
            com.rentalor.util.ViewUtils.showView(view);
            view.loadImage(photo.getUrl());
        }
    }

    @Override
    public void onClick(View v) {
        owner.onItemViewClick(position, v);
    }
}
