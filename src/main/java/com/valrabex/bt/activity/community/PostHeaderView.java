package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.TagGroup;
import com.rentalor.view.pager.indicator.IconPageIndicator;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.community.PostPicsAdapter;
import com.valrabex.bt.adapter.community.PostTagClickListener;
import com.valrabex.bt.adapter.community.TagSelectListener;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.helper.FontManager;

/**
 * 帖子详情头部：作者、图片(图上的标签)、标签、正文、评论数和收藏
 */
public class PostHeaderView extends ActivityViewController {
    private AsyncImageView avatarImage;
    private TextView nameText;
    private TextView followText;
    private TextView timeText;
    private PostPicsAdapter picsAdapter;
    private TagGroup tagGroup;
    private PostTagClickListener tagListener;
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
        // No parent is passed, so layout params on the root of post_info_header are not applied
        // here.
        View view = activity.getLayoutInflater().inflate(LayoutIds.post_info_header, null);
        avatarImage = (AsyncImageView) view.findViewById(ViewIds.iv_author_avatar);
        avatarImage.setCircle(true);
        nameText = (TextView) view.findViewById(ViewIds.tv_author_name);
        followText = (TextView) view.findViewById(ViewIds.tv_header_follow);
        timeText = (TextView) view.findViewById(ViewIds.tv_header_time);
        picsAdapter = new PostPicsAdapter((ViewPager) view.findViewById(ViewIds.vpPicture),
                (IconPageIndicator) view.findViewById(ViewIds.vpi));
        tagGroup = (TagGroup) view.findViewById(ViewIds.tagGroup);
        tagGroup.setTagTypeface(FontManager.getTypeface());
        contentText = (TextView) view.findViewById(ViewIds.tv_header_content);
        commentButton = view.findViewById(ViewIds.v_header_comment);
        commentCount = (TextView) view.findViewById(ViewIds.tv_header_comment_count);
        collectButton = view.findViewById(ViewIds.v_header_collect);
        collectIcon = (ImageView) view.findViewById(ViewIds.iv_header_collect);
        ViewUtils.showWord(collectIcon, "收藏");
        collectCount = (TextView) view.findViewById(ViewIds.tv_header_collect_count);
        return view;
    }

    /**
     * 头像、昵称、关注、评论、收藏和标签的点击交给帖子详情处理
     */
    public void setListener(View.OnClickListener listener, PostTagClickListener tagListener) {
        // Stored only for bindPost, which binds the tags. Call this before bindPost or the tags
        // get whatever listener is stored, null at first.
        this.tagListener = tagListener;
        avatarImage.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
        followText.setOnClickListener(listener);
        commentButton.setOnClickListener(listener);
        collectButton.setOnClickListener(listener);
    }

    public void bindPost(PostInfo post) {
        Author author = post.getAuthor();
        // A post without an author leaves avatar, name and follow label as they were.
        if (author != null) {
            avatarImage.loadImage(author.getAvatar(), DrawableRes.ic_default_avatar);
            nameText.setText(author.getNickname());
            bindFollowState(author);
        }
        timeText.setText(post.getDatestr());
        contentText.setText(post.getContent());
        picsAdapter.bindPics(post.getPics());
        // Tags are bound only when present, so a post without tags leaves the group as it was.
        if (post.getTags() != null) {
            TagSelectListener.bindTags(tagGroup, post.getTags(), tagListener);
        }
        Dynamic dynamic = post.getDynamic();
        if (dynamic != null) {
            // Counts arrive as strings and parse with 0 as the fallback. Zero shows a blank label,
            // e.g. "12" shows 12, "0" shows nothing.
            int comments = NumberUtils.parseInt(dynamic.getComments(), 0);
            commentCount.setText(comments > 0 ? String.valueOf(comments) : "");
        }
    }

    // 自己的帖子不显示关注
    private void bindFollowState(Author author) {
        // An author without a user id counts as someone else and shows the follow label.
        String userId = BtApp.getAppSettings().getUser().getUser_id();
        if (author.getUser_id() != null && author.getUser_id().equals(userId)) {
            ViewUtils.goneView(followText);
        } else {
            ViewUtils.showView(followText);
            // Only "1" means followed. Any other value, null included, shows the plain follow
            // label.
            if ("1".equals(author.getAttention_type())) {
                followText.setBackgroundResource(DrawableRes.followedBg);
                followText.setText("已关注");
            } else {
                followText.setBackgroundResource(DrawableRes.bgFollow);
                followText.setText("关注");
            }
        }
    }

    /**
     * bindPost never touches the collect icon or count, so call this as well. The count shown is
     * likes, blank when zero.
     */
    public void bindCollectState(PostInfo post) {
        Dynamic dynamic = post.getDynamic();
        if (dynamic != null) {
            collectIcon.setImageResource(dynamic.is_collect() ? DrawableRes.ic_collected : DrawableRes.ic_uncollected);
            int likes = NumberUtils.parseInt(dynamic.getLikes(), 0);
            collectCount.setText(likes > 0 ? String.valueOf(likes) : "");
        }
    }
}
