package com.valrabex.bt.adapter.community;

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
import com.valrabex.bt.helper.ItemStyleHelper;

class UserPicerHolder extends com.rentalor.adapter.i implements View.OnClickListener {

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
    public int a() {
        return LayoutIds.com_user_picer_item;
    }

    @Override
    public void a(View convertView) {
        convertView.setOnClickListener(this);

        avatar = (AsyncImageView) convertView.findViewById(ViewIds.aiv_avatar);
        avatar.c(true);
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
        int edge = (Codes.firstCode - com.rentalor.i.f.a(margin)) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photo1.getLayoutParams();
        params.width = edge;
        params.height = edge;

        params = (LinearLayout.LayoutParams) photo2.getLayoutParams();
        params.width = edge;
        params.height = edge;
        params.leftMargin = com.rentalor.i.f.a(paddingx);
        params.rightMargin = params.leftMargin;

        params = (LinearLayout.LayoutParams) photo3.getLayoutParams();
        params.width = edge;
        params.height = edge;
    }

    @Override
    public void b() {
        ComUserPicer item = owner.getItem(a_3);
        avatar.f(item.getAvatar(), DrawableRes.ic_default_avatar);
        nicknameView.setText(item.getNickname());

        ItemStyleHelper.setAttentionStyle(item.getAttention_type(), followButton);

        if (com.rentalor.i.d.a(item.getPics())) {
            com.rentalor.i.z.d(photoRow);
            bindPhoto(photo1, null);
            bindPhoto(photo2, null);
            bindPhoto(photo3, null);
        } else {
            bindPhoto(photo1, com.rentalor.i.d.a(item.getPics(), 0));
            bindPhoto(photo2, com.rentalor.i.d.a(item.getPics(), 1));
            bindPhoto(photo3, com.rentalor.i.d.a(item.getPics(), 2));
            com.rentalor.i.z.a(photoRow);
        }
    }

    private void bindPhoto(AsyncImageView view, ComUserPicerPhoto photo) {
        if (photo == null) {
            view.e(true);
            com.rentalor.i.z.c((View) view);
        } else {
            com.rentalor.i.z.a((View) view);
            view.g(photo.getUrl());
        }
    }

    @Override
    public void onClick(View v) {
        owner.a(a_3, v);
    }
}
