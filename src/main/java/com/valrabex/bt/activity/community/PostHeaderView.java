package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.PostInfo;

/**
 * 帖子详情头部：作者、图片、正文、评论数和收藏
 */
public class PostHeaderView extends ActivityViewController {
    private AsyncImageView avatarImage;
    private TextView nameText;
    private TextView followText;
    private TextView timeText;
    private AsyncImageView picImage;
    private TextView contentText;
    private View commentButton;
    private TextView commentCount;
    private View collectButton;
    private ImageView collectIcon;
    private TextView collectCount;

    public PostHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, Object... args) {
        View view = activity.getLayoutInflater().inflate(LayoutIds.post_info_header, null);
        avatarImage = (AsyncImageView) view.findViewById(ViewIds.iv_author_avatar);
        avatarImage.setCircle(true);
        nameText = (TextView) view.findViewById(ViewIds.tv_author_name);
        followText = (TextView) view.findViewById(ViewIds.tv_header_follow);
        timeText = (TextView) view.findViewById(ViewIds.tv_header_time);
        picImage = (AsyncImageView) view.findViewById(ViewIds.iv_header_pic);
        contentText = (TextView) view.findViewById(ViewIds.tv_header_content);
        commentButton = view.findViewById(ViewIds.v_header_comment);
        commentCount = (TextView) view.findViewById(ViewIds.tv_header_comment_count);
        collectButton = view.findViewById(ViewIds.v_header_collect);
        collectIcon = (ImageView) view.findViewById(ViewIds.iv_header_collect);
        collectCount = (TextView) view.findViewById(ViewIds.tv_header_collect_count);
        return view;
    }

    /**
     * 头像、昵称、关注、评论、收藏的点击交给帖子详情处理
     */
    public void setListener(View.OnClickListener listener) {
        avatarImage.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
        followText.setOnClickListener(listener);
        commentButton.setOnClickListener(listener);
        collectButton.setOnClickListener(listener);
    }

    public void bindPost(PostInfo post) {
        Author author = post.getAuthor();
        if (author != null) {
            avatarImage.loadImage(author.getAvatar(), DrawableRes.ic_default_avatar);
            nameText.setText(author.getNickname());
            bindFollowState(author);
        }
        timeText.setText(post.getDatestr());
        contentText.setText(post.getContent());
        if (post.getPics() != null && !post.getPics().isEmpty()) {
            picImage.loadImage(((Picture) post.getPics().get(0)).getUrl());
            ViewUtils.showView(picImage);
        } else {
            ViewUtils.goneView(picImage);
        }
        Dynamic dynamic = post.getDynamic();
        if (dynamic != null) {
            int comments = NumberUtils.parseInt(dynamic.getComments(), 0);
            commentCount.setText(comments > 0 ? String.valueOf(comments) : "");
        }
    }

    // 自己的帖子不显示关注
    private void bindFollowState(Author author) {
        String userId = BtApp.getAppSettings().getUser().getUser_id();
        if (author.getUser_id() != null && author.getUser_id().equals(userId)) {
            ViewUtils.goneView(followText);
        } else {
            ViewUtils.showView(followText);
            if ("1".equals(author.getAttention_type())) {
                followText.setBackgroundResource(DrawableRes.followedBg);
            } else {
                followText.setBackgroundResource(DrawableRes.bgFollow);
            }
        }
    }

    public void bindCollectState(PostInfo post) {
        Dynamic dynamic = post.getDynamic();
        if (dynamic != null) {
            collectIcon.setImageResource(dynamic.is_collect() ? DrawableRes.ic_collected : DrawableRes.ic_uncollected);
            int likes = NumberUtils.parseInt(dynamic.getLikes(), 0);
            collectCount.setText(likes > 0 ? String.valueOf(likes) : "");
        }
    }
}
