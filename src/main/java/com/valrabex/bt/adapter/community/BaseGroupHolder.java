package com.valrabex.bt.adapter.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.adapter.i;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupInfoDynamic;
import com.valrabex.bt.callback.Codes;

public abstract class BaseGroupHolder extends i implements Codes {

    AsyncImageView avatarView;
    private AsyncImageView picView;

    private TextView viewsView;
    private TextView postsView;

    // 固定高度，按图片宽高比设置宽度
    void resizeAvatar(int tWidth, int tHeight) {
        ViewGroup.LayoutParams lParams = avatarView.getLayoutParams();
        lParams.height = com.rentalor.i.f.a(30.0F);
        lParams.width = lParams.height * tWidth / tHeight;
        avatarView.setLayoutParams(lParams);
    }

    private void loadPicture(GroupInfo groupInfo) {
        avatarView.setTag(groupInfo.getPic3());
        if (groupInfo.getlTitleWidth() > 0 && groupInfo.getlTitleHeight() > 0) {
            resizeAvatar(groupInfo.getlTitleWidth(), groupInfo.getlTitleHeight());
            avatarView.a((com.rentalor.asyncimage.e) null);
            avatarView.g(groupInfo.getPic3());
        } else {
            avatarView.a(new GroupPicLoadCallback(this, groupInfo));
            avatarView.e(groupInfo.getPic3());
        }
    }

    @Override
    public int a() {
        return LayoutIds.item_group;
    }

    @Override
    public void a(View view) {
        picView = (AsyncImageView) view.findViewById(ViewIds.group_pic);
        ViewGroup.LayoutParams lParams = picView.getLayoutParams();
        lParams.width = e_3 - com.rentalor.i.f.a(20.0F);
        lParams.height = (int) (lParams.width * 0.37777779F);
        avatarView = (AsyncImageView) view.findViewById(ViewIds.group_title_pic);
        viewsView = (TextView) view.findViewById(ViewIds.group_views);
        postsView = (TextView) view.findViewById(ViewIds.group_posts);
    }

    @Override
    public void b() {
        GroupInfo groupInfo = getGroupInfo();
        picView.g(groupInfo.getPic2());
        GroupInfoDynamic dynamic = groupInfo.getDynamic();
        if (dynamic == null) {
            viewsView.setText("");
            postsView.setText("");
        } else {
            viewsView.setText(dynamic.getViews() + "浏览");
            postsView.setText(dynamic.getPosts() + "帖子");
        }
        loadPicture(groupInfo);
    }

    public abstract GroupInfo getGroupInfo();

}
