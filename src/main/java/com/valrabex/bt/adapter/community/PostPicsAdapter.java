package com.valrabex.bt.adapter.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.adapter.ExPagerAdapter;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.PostTagInfo;
import com.valrabex.bt.bean.pimage.TagInfo;
import com.valrabex.bt.view.pimage.TagFrameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子图片翻页：每页一张图，图上叠加标签，点击图片显示/隐藏标签
 */
class PostPicsAdapter extends ExPagerAdapter<Picture> {

    PostPicsAdapter() {
        super();
    }

    @Override
    protected View createPageView(ViewGroup parent, int position) {
        Picture picture = getPageData(position);
        FrameLayout page = new FrameLayout(parent.getContext());
        AsyncImageView imageView = new AsyncImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.loadImage(picture.getUrl());
        page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));

        TagFrameView tagFrame = new TagFrameView(parent.getContext());
        List<TagInfo> tags = new ArrayList<TagInfo>();
        if (picture.getTagUploadInfoList() != null) {
            for (PostTagInfo tag : picture.getTagUploadInfoList()) {
                tags.add(tag);
            }
        }
        tagFrame.getTagView().setTags(tags, false);
        page.addView(tagFrame, new FrameLayout.LayoutParams(-1, -1));
        page.setOnClickListener(new TagFrameToggleListener(this, tagFrame));
        return page;
    }
}
