/*
 * Binds a group row: a banner picture sized from the screen width, view and post counts, and a
 * title picture whose width follows its aspect ratio. initConvertView must run before bindData,
 * which fills the views it looks up; subclasses supply the data through getGroupInfo. Without
 * known title dimensions, loading goes through GroupPicLoadCallback, and GroupPicRefreshRunnable
 * later resizes and reloads.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupInfoDynamic;
import com.valrabex.bt.callback.Codes;

public abstract class BaseGroupHolder extends ExViewHolderBase implements Codes {

    /**
     * Package-visible so GroupPicRefreshRunnable can resize and reload it; its tag holds this
     * row's last requested URL.
     */
    AsyncImageView avatarView;
    private AsyncImageView picView;

    private TextView viewsView;
    private TextView postsView;

    // 固定高度，按图片宽高比设置宽度
    void resizeAvatar(int tWidth, int tHeight) {
        ViewGroup.LayoutParams lParams = avatarView.getLayoutParams();
        lParams.height = com.rentalor.util.DensityUtils.dp2px(30.0F);
        lParams.width = lParams.height * tWidth / tHeight;
        avatarView.setLayoutParams(lParams);
    }

    private void loadPicture(GroupInfo groupInfo) {
        avatarView.setTag(groupInfo.getPic3());
        if (groupInfo.getlTitleWidth() > 0 && groupInfo.getlTitleHeight() > 0) {
            resizeAvatar(groupInfo.getlTitleWidth(), groupInfo.getlTitleHeight());
            avatarView.setBitmapProcessor(null);
            avatarView.loadImage(groupInfo.getPic3());
        } else {
            avatarView.setBitmapProcessor(new GroupPicLoadCallback(this, groupInfo));
            avatarView.loadImage(groupInfo.getPic3());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_group;
    }

    @Override
    public void initConvertView(View view) {
        picView = (AsyncImageView) view.findViewById(ViewIds.group_pic);
        ViewGroup.LayoutParams lParams = picView.getLayoutParams();
        // Banner width is the screen width minus 20dp, and height is about 0.378 of that,
        // truncated: 1000px wide gives 377px.
        lParams.width = screenWidth - com.rentalor.util.DensityUtils.dp2px(20.0F);
        lParams.height = (int) (lParams.width * 0.37777779F);
        avatarView = (AsyncImageView) view.findViewById(ViewIds.group_title_pic);
        viewsView = (TextView) view.findViewById(ViewIds.group_views);
        postsView = (TextView) view.findViewById(ViewIds.group_posts);
    }

    @Override
    public void bindData() {
        GroupInfo groupInfo = getGroupInfo();
        picView.loadImage(groupInfo.getPic2());
        GroupInfoDynamic dynamic = groupInfo.getDynamic();
        // Clearing both texts stops a recycled row from keeping another group's counts.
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
