/*
 * Builds and fills the header at the top of a group detail screen. createView inflates the layout,
 * keeps references to its image and text views, attaches bitmap processors to the blurred
 * background and the banner, and wires a default follow handler. After that, bindDetail loads the
 * pictures, author avatar, description, follow state, counters and a row of follower avatars.
 * bindDynamic and bindFollowState can also be called alone to refresh only the counters or the
 * follow button.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.GroupInfo;
import com.valrabex.bt.bean.community.GroupInfoDetail;
import com.valrabex.bt.bean.community.GroupInfoDynamic;
import com.valrabex.bt.callback.Codes;

import java.util.List;

/**
 * 圈子详情头部view.
 */

public class GroupHeaderView extends ActivityViewController implements Codes {
    private AsyncImageView coverImage;// 作者头像
    AsyncImageView bannerImage;// 圈子图片
    private AsyncImageView avatarImage;// 模糊背景
    private TextView followButton;// 关注按钮
    private TextView dynamicText;// 浏览数和帖子数
    private TextView descText;// 圈子描述
    private TextView attentionText;// 关注人数
    private LinearLayout attentionUsersLayout;// 关注人头像列表

    public GroupHeaderView(Activity activity, boolean from) {
        super(activity, from);
    }

    /**
     * ARGB_8888 stores four 8-bit channels per pixel, which matches the U8_4 element the blur
     * script is created with.
     */
    private Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns a new bitmap of the same size holding the blurred pixels; the input bitmap is only
     * read. ScriptIntrinsicBlur accepts a radius above 0 and up to 25.
     */
    Bitmap blurBitmap(Bitmap bmp, float radius) {
        Bitmap widthBmp = createBitmap(bmp.getWidth(), bmp.getHeight());
        RenderScript rs = RenderScript.create(getActivity());
        Allocation bmpAlloc = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // The output reuses the input allocation's type, so its size and element match, and copyTo
        // can fill a bitmap of the input's dimensions.
        Allocation output = Allocation.createTyped(rs, bmpAlloc.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);
        blur.setInput(bmpAlloc);
        // Runs the blur over every output cell, reading neighbouring pixels from the input
        // allocation.
        blur.forEach(output);
        output.copyTo(widthBmp);
        return widthBmp;
    }

    @Override
    protected View createView(Activity activity, Object... args) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        View view = activity.getLayoutInflater().inflate(LayoutIds.groupDetailHeader, null);
        avatarImage = (AsyncImageView) view.findViewById(ViewIds.blurBackground);
        avatarImage.setBitmapProcessor(new HeaderBlurCallback(this));
        // The blurred background is stretched to the full screen width, whatever width the layout
        // gives it.
        avatarImage.getLayoutParams().width = screenWidth;
        bannerImage = (AsyncImageView) view.findViewById(ViewIds.groupBanner);
        bannerImage.setBitmapProcessor(new HeaderImageCallback(this));
        coverImage = (AsyncImageView) view.findViewById(ViewIds.authorAvatar);
        coverImage.setCircle(true);
        descText = (TextView) view.findViewById(ViewIds.groupDesc);
        followButton = (TextView) view.findViewById(ViewIds.followButton);
        // Default follow handler; setClickListener replaces it if called later.
        followButton.setOnClickListener(new FollowClickListener(this));
        dynamicText = (TextView) view.findViewById(ViewIds.groupDynamic);
        attentionText = (TextView) view.findViewById(ViewIds.attentionCount);
        attentionUsersLayout = (LinearLayout) view.findViewById(ViewIds.attentionUsers);
        return view;
    }

    /**
     * Call only after createView, since these fields are null until then. One listener serves all
     * three views, so it has to tell them apart itself, for example by view id.
     */
    public void setClickListener(View.OnClickListener listener) {
        followButton.setOnClickListener(listener);
        coverImage.setOnClickListener(listener);
        attentionUsersLayout.setOnClickListener(listener);
    }

    /**
     * When the dynamic block is null, both text views keep whatever they showed before. The
     * dynamic format takes the view count first, then the post count.
     */
    public void bindDynamic(GroupInfo group) {
        GroupInfoDynamic dynamic = group.getDynamic();
        if (dynamic != null) {
            dynamicText.setText(String.format(getActivity().getString(StringIds.groupDynamicFormat), dynamic.getViews(),
                    dynamic.getPosts()));
            attentionText.setText(String.format(getActivity().getString(StringIds.groupAttentionFormat), dynamic
                    .getAttentions()));
        }
    }

    /**
     * A null detail leaves the whole header untouched. A missing author still loads the default
     * avatar, passing an empty URL.
     */
    public void bindDetail(GroupInfoDetail groupDetail) {
        if (groupDetail != null) {
            avatarImage.loadImage(groupDetail.getPic2());
            bannerImage.loadImage(groupDetail.getPic3());
            Author author = groupDetail.getAuthor();
            if (author != null) {
                coverImage.loadImage(author.getAvatar(), DrawableRes.defaultAvatar);
            } else {
                coverImage.loadImage("", DrawableRes.defaultAvatar);
            }
            descText.setText(groupDetail.getDesc());
            // The detail is passed as a GroupInfo, so the follow button and counters are refreshed
            // with the same code that partial updates use.
            bindFollowState(groupDetail);
            bindDynamic(groupDetail);
            List<Author> users = groupDetail.getAttention_users();
            // Follower avatars are added only when both the author and the list are present. Each
            // call appends views to the layout.
            if (author != null && users != null) {
                // Counts how many 38dp slots fit after reserving 72dp. For example, if the screen
                // is 1080 px, dp2px(72) is 216 and dp2px(38) is 114, then (1080 - 216) / 114 =
                // 7.58, which truncates to 7.
                int numPerLine = (int) ((float) (screenWidth - DensityUtils.dp2px(72)) / DensityUtils.dp2px(38));
                // Caps the row at the list size, so 3 followers with room for 7 draws 3 avatars.
                int lastIndex = (numPerLine > users.size()) ? users.size() : numPerLine;
                for (int i = 0; i < lastIndex; i++) {
                    AsyncImageView headImg = new AsyncImageView(getActivity());
                    headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headImg.setCircle(true);
                    // Each avatar is 28dp wide with a 10dp right margin, 38dp in total, which is
                    // the slot width used above.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(28),
                            DensityUtils.dp2px(28));
                    lp.setMargins(0, 0, DensityUtils.dp2px(10), 0);
                    attentionUsersLayout.addView(headImg, lp);
                    headImg.loadImage(users.get(i).getAvatar(), DrawableRes.defaultAvatar);
                }
            }
        }
    }

    public void bindFollowState(GroupInfo info) {
        // A null info shows the not-yet-followed style.
        if (info != null && info.isAttention()) {
            followButton.setBackgroundResource(DrawableRes.followedBg);
            ViewUtils.setTextDrawable(followButton, DrawableRes.followedIcon);
            // The followed style uses 20dp side padding, against 25dp for the follow style.
            followButton.setPadding(DensityUtils.dp2px(20), 0, DensityUtils.dp2px(20), 0);
            followButton.setText("已关注");
        } else {
            followButton.setBackgroundResource(DrawableRes.followBg);
            ViewUtils.setTextDrawable(followButton, DrawableRes.followIcon);
            followButton.setPadding(DensityUtils.dp2px(25), 0, DensityUtils.dp2px(25), 0);
            followButton.setText("关注");
        }
    }
}
