package com.valrabex.bt.adapter.community;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.adapter.ExPagerAdapter;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.pager.indicator.IconPageIndicator;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.PostTagInfo;
import com.valrabex.bt.bean.pimage.TagInfo;
import com.valrabex.bt.config.DisplayInfo;
import com.valrabex.bt.view.pimage.TagFrameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子图片翻页：每页一张图，图上叠加标签，点击图片显示/隐藏标签 (帖子列表和帖子详情共用)
 */
public class PostPicsAdapter extends ExPagerAdapter<Picture> {

    private final IconPageIndicator indicator;

    /**
     * 翻页显示这个适配器的图片(图高为屏宽), 指示器跟随翻页
     */
    public PostPicsAdapter(ViewPager pager, IconPageIndicator indicator) {
        super();
        this.indicator = indicator;
        pager.getLayoutParams().height = DisplayInfo.picHeight;
        pager.setAdapter(this);
        indicator.setIconSpacing(DensityUtils.dp2px(3.0F));
        indicator.setViewPager(pager);
    }

    /**
     * 显示帖子的图片, 多于一张时显示指示器
     */
    public void bindPics(List<Picture> pics) {
        setData(pics);
        if (CollectionUtils.size(pics) < 2) {
            ViewUtils.hideView(indicator);
        } else {
            ViewUtils.showView(indicator);
        }
        notifyDataSetChanged();
        indicator.notifyDataSetChanged();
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
