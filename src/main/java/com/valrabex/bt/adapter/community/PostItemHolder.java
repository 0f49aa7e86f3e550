/*
 * Binds one post to a reused list row. initConvertView caches the child views and wires most of
 * them to one shared listener that reports the position and clicked view to the adapter. bindData
 * then looks up the post at the holder's position and fills the author header, pictures, tags,
 * product links, counters and caption, and up to three comment previews, in that order. Because
 * rows are reused, each step both shows and hides views, and product rows are reused or inflated
 * rather than assumed fresh. Comment text is built as spannable strings whose clickable ranges
 * open a profile or pass the post to the adapter's listener.
 */
package com.valrabex.bt.adapter.community;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.TagGroup;
import com.rentalor.view.pager.indicator.IconPageIndicator;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.R;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.Tag;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.theme.ThemeUtils;

import java.util.List;

/**
 * Holder that binds one post of the post list.
 */
final class PostItemHolder extends ExViewHolderBase {

    /**
     * Supplies the post for this holder's position and the optional listener that click handlers
     * and spans call.
     */
    final PostListAdapter postAdapter;
    /**
     * One instance is attached to many child views, so the adapter tells clicks apart by the view
     * it receives along with the position.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Set in initConvertView from the row view; used to inflate rows, read strings and theme
     * attributes, and cast to an Activity by CommentNameSpan.
     */
    Context context;
    private AsyncImageView authorAvatar;
    private TextView authorName;
    private TextView postDate;
    private ImageView recommendBadge;
    private ImageView officialBadge;

    private ViewPager picsPager;
    private PostPicsAdapter picsAdapter;

    private TextView shareButton;
    private TextView likeButton;
    private TextView collectButton;
    private TextView repostButton;

    private LinearLayout tagsLayout;
    private TagGroup tagGroup;

    private TextView contentText;
    private TextView likesText;
    private TextView commentsCountText;

    private LinearLayout productsSection;
    private LinearLayout productsLayout;
    private FrameLayout showMoreContainer;
    /**
     * Package-visible; bindProducts sets its label and arrow to match the collapsed or expanded
     * product list.
     */
    TextView showMoreText;

    /**
     * Holds the three fixed comment preview slots and is hidden entirely when a post has no
     * comments.
     */
    private LinearLayout commentsLayout;
    private LinearLayout commentsBar;
    private LinearLayout commentLayoutFirst;
    private LinearLayout commentLayoutSecond;
    private LinearLayout commentLayoutThird;

    private AsyncImageView currentUserAvatar;

    /**
     * Spacer below the row, hidden only for the adapter's last item.
     */
    private View lastDivider;

    /**
     * The listener keeps this holder and reads its position at click time, so one listener serves
     * every post the holder is rebound to.
     */
    PostItemHolder(PostListAdapter postListAdapter) {
        super();
        itemClickListener = new PostItemClickListener(this);
        postAdapter = postListAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_post_list;
    }

    @Override
    public void initConvertView(View itemChild) {
        context = itemChild.getContext();
        authorAvatar = (AsyncImageView) itemChild.findViewById(R.id.imgHead);
        authorName = (TextView) itemChild.findViewById(R.id.tvUserName);
        postDate = (TextView) itemChild.findViewById(R.id.tvDate);
        recommendBadge = (ImageView) itemChild.findViewById(R.id.ivTJTag);
        officialBadge = (ImageView) itemChild.findViewById(R.id.ivOfficial);
        // Avatar and name both report to the adapter through the shared listener.
        authorAvatar.setOnClickListener(itemClickListener);
        authorAvatar.setCircle(true);
        authorName.setOnClickListener(itemClickListener);

        picsPager = (ViewPager) itemChild.findViewById(R.id.vpPicture);
        // The pager adapter keeps the pager and its icon indicator and is refilled per post in
        // bindPics.
        picsAdapter = new PostPicsAdapter(picsPager, (IconPageIndicator) itemChild.findViewById(R.id.vpi));
        picsPager.setOnClickListener(itemClickListener);

        shareButton = (TextView) itemChild.findViewById(R.id.tvShare);
        likeButton = (TextView) itemChild.findViewById(R.id.tvLike);
        collectButton = (TextView) itemChild.findViewById(R.id.tvCollect);
        repostButton = (TextView) itemChild.findViewById(R.id.tvRepost);
        shareButton.setOnClickListener(itemClickListener);
        likeButton.setOnClickListener(itemClickListener);
        repostButton.setOnClickListener(itemClickListener);
        collectButton.setOnClickListener(itemClickListener);

        tagsLayout = (LinearLayout) itemChild.findViewById(R.id.topicLayout);
        tagGroup = (TagGroup) itemChild.findViewById(R.id.tagGroup);
        tagGroup.setTagTypeface(FontManager.getTypeface());

        contentText = (TextView) itemChild.findViewById(R.id.postCaptionTextView);
        likesText = (TextView) itemChild.findViewById(R.id.tvLikesNumber);
        commentsCountText = (TextView) itemChild.findViewById(R.id.tvCommentsNumber);
        likesText.setOnClickListener(itemClickListener);
        commentsCountText.setOnClickListener(itemClickListener);

        productsSection = (LinearLayout) itemChild.findViewById(R.id.buyLayout);
        productsLayout = (LinearLayout) itemChild.findViewById(R.id.buyContainer);
        showMoreContainer = (FrameLayout) itemChild.findViewById(R.id.showMoreLayout);
        showMoreText = (TextView) itemChild.findViewById(R.id.showMore);
        // The show-more bar gets its own listener instead of the shared one.
        showMoreContainer.setOnClickListener(new ShowMoreProductsListener(this));

        commentsLayout = (LinearLayout) itemChild.findViewById(R.id.commentLayout);
        commentLayoutFirst = (LinearLayout) itemChild.findViewById(R.id.commentLayoutFirst);
        commentLayoutSecond = (LinearLayout) itemChild.findViewById(R.id.commentLayoutSecond);
        commentLayoutThird = (LinearLayout) itemChild.findViewById(R.id.commentLayoutThird);
        commentsBar = (LinearLayout) itemChild.findViewById(R.id.commentBar);
        commentsBar.setOnClickListener(itemClickListener);
        commentLayoutFirst.setOnClickListener(itemClickListener);
        commentLayoutSecond.setOnClickListener(itemClickListener);
        commentLayoutThird.setOnClickListener(itemClickListener);

        currentUserAvatar = (AsyncImageView) itemChild.findViewById(R.id.imgHeadRound);
        currentUserAvatar.setCircle(true);
        // The signed-in user's avatar is loaded here and again in bindComments, so a changed
        // avatar appears after a rebind.
        currentUserAvatar.loadImage(BtApp.getAppSettings().getUser().getAvatar(), DrawableRes.default_avatar);

        lastDivider = itemChild.findViewById(R.id.lastItemSpace);
    }

    /**
     * Fills at most three preview slots from the post's comments in list order, then fixes slot
     * visibility; a null or empty list hides the whole block.
     */
    public void bindComments(PostInfo d) {
        currentUserAvatar.loadImage(BtApp.getAppSettings().getUser().getAvatar(), DrawableRes.default_avatar);

        List<Comments> comments = d.getComments();
        if (CollectionUtils.isEmpty(comments)) {
            ViewUtils.hideView(commentsLayout);
        } else {
            // Capped at three because only three slots exist; for five comments, indices 0 to 2
            // are bound and the rest are ignored.
            int commentSize = comments.size() > 3 ? 3 : comments.size();
            for (int i = 0; i < commentSize; i++) {
                final Comments comment = comments.get(i);
                switch (i) {
                    case 0:
                        bindComment(d, commentLayoutFirst, comment);
                        break;
                    case 1:
                        bindComment(d, commentLayoutSecond, comment);
                        break;
                    case 2:
                        bindComment(d, commentLayoutThird, comment);
                        break;
                }
            }
            // bindComment shows each slot it fills, so these branches mainly hide slots still
            // visible from an earlier post; with three or more comments all three slots are
            // already shown.
            if (comments.size() == 1) {
                ViewUtils.showView(commentLayoutFirst);
                ViewUtils.hideView(commentLayoutSecond);
                ViewUtils.hideView(commentLayoutThird);
            } else if (comments.size() == 2) {
                ViewUtils.showView(commentLayoutFirst);
                ViewUtils.showView(commentLayoutSecond);
                ViewUtils.hideView(commentLayoutThird);
            }
            ViewUtils.showView(commentsLayout);
        }
    }

    @Override
    public void bindData() {
        // Looked up on every bind because the holder is reused for different rows.
        PostInfo data = postAdapter.getItem(position);

        // Start time for the debug timings below; each logged value is the time since the previous
        // step.
        long current = System.currentTimeMillis();
        // A missing Dynamic counts as not collected.
        if (data.getDynamic() != null && data.getDynamic().is_collect()) {
            ViewUtils.setTextDrawable(collectButton, DrawableRes.ic_collected);
        } else {
            ViewUtils.setTextDrawable(collectButton, DrawableRes.ic_collect);
        }
        // bindAuthor and bindDynamic may attach empty Author or Dynamic objects to the post
        // itself, so later binds of the same post see non-null values.
        bindAuthor(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post user : " + (System.currentTimeMillis() - current) + " -- " + data.getContent());
            current = System.currentTimeMillis();
        }
        bindPics(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post pictures : " + (System.currentTimeMillis() - current));
            current = System.currentTimeMillis();
        }
        bindTagSection(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post tags : " + (System.currentTimeMillis() - current));
            current = System.currentTimeMillis();
        }
        bindProducts(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post product : " + (System.currentTimeMillis() - current));
            current = System.currentTimeMillis();
        }
        bindDynamic(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post dynamic : " + (System.currentTimeMillis() - current));
            current = System.currentTimeMillis();
        }
        bindComments(data);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("invalidate post comments : " + (System.currentTimeMillis() - current));
        }

        // no divider below the last item
        if (position == postAdapter.getCount() - 1) {
            ViewUtils.hideView(lastDivider);
        } else {
            ViewUtils.showView(lastDivider);
        }
    }

    /**
     * Builds the comment line as one spannable string: the commenter name is colored and opens the
     * profile, the body reports the post, and for a reply the mentioned nickname is also colored
     * and clickable; then shows or hides the attached product card.
     */
    private void bindComment(final PostInfo postInfo, View v, final Comments comment) {
        AsyncImageView userProductAvatarView = (AsyncImageView) v.findViewById(R.id.imgCHead);
        TextView commentTextView = (TextView) v.findViewById(R.id.tvCommentDate);
        TextView titleTextView = (TextView) v.findViewById(R.id.tvProductTitle);
        TextView priceTextView = (TextView) v.findViewById(R.id.tvProductPrice);
        View productLayout = v.findViewById(R.id.commentGoodsLayout);
        final String username = comment.getUsername() + ": ";
        // Length of the name prefix, including colon and space, marks where the body or reply
        // marker starts; name Ann gives "Ann: " of length 5.
        int profileNameLength = username.length();
        // Treated as a plain comment when there is no mentioned user or that user's nickname is
        // empty.
        if (comment.getAt_user() == null || StringUtils.isEmpty(comment.getAt_user().getNickname())) {

            // Plain comment: range 0 to the prefix length is colored and opens the profile, and
            // the remaining body goes to CommentTextSpan.
            SpannableString ss = new SpannableString(username + comment.getConent());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5d9cbc")), 0, profileNameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new CommentNameSpan(this, username + comment.getConent(), comment), 0, profileNameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String content = username + comment.getConent();
            ss.setSpan(new CommentTextSpan(this, content, postInfo), profileNameLength, content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what delivers taps to the clickable spans.
            commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            commentTextView.setText(ss);
        } else {
            // Reply layout is name prefix, then a fixed marker ending in @ plus the nickname and a
            // space, then the body.
            String replayString = "回复 @" + comment.getAt_user().getNickname() + " ";
            String content = username + replayString + comment.getConent();

            SpannableString ss = new SpannableString(content);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5d9cbc")), 0, profileNameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new CommentAuthorSpan(this, content, comment), 0, profileNameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offset 3 skips the marker's first three characters so the range starts at the @; for
            // "Ann: " and nickname Bo, prefix length 5 and marker length 7 give range 8 to 12,
            // covering "@Bo ".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5d9cbc")), profileNameLength + 3,
                    profileNameLength + replayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AtUserSpan(this, content, comment), profileNameLength + 3,
                    profileNameLength + replayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The body after the marker goes to ReplyTextSpan, which reports a comment click for
            // the post.
            ss.setSpan(new ReplyTextSpan(this, content, postInfo), profileNameLength + replayString.length(),
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            commentTextView.setText(ss);
        }
        // The card appears only for a product with a non-empty URL; otherwise it is hidden so a
        // reused slot does not keep an old card.
        if (comment.getProduct() != null && !StringUtils.isEmpty(comment.getProduct().getUrl())) {
            final Product productInfo = comment.getProduct();
            userProductAvatarView.loadImage(productInfo.getPic());
            // Codes 1 to 3 prefix the title with a fixed platform label; an unparsable code falls
            // back to 1, and any other number shows the bare title.
            switch (NumberUtils.parseInt(productInfo.getPlatform(), 1)) {
                case 1:
                    titleTextView.setText("淘宝 | " + productInfo.getTitle());
                    break;
                case 2:
                    titleTextView.setText("天猫 | " + productInfo.getTitle());
                    break;
                case 3:
                    titleTextView.setText("京东 | " + productInfo.getTitle());
                    break;
                default:
                    titleTextView.setText(productInfo.getTitle());
                    break;
            }
            priceTextView.setText(productInfo.getPrice());

            ViewUtils.showView(productLayout);
            // A new listener is attached on each bind, replacing the one from the previous post.
            productLayout.setOnClickListener(new ProductClickListener(this, productInfo));
        } else {
            ViewUtils.hideView(productLayout);
        }
        // Showing the slot here is what makes a filled slot visible; bindComments relies on this
        // when there are three or more comments.
        ViewUtils.showView(v);
    }

    /**
     * Forwards a product tap to the adapter's listener; does nothing when no listener is set.
     */
    void openProduct(Product productInfo) {
        if (postAdapter.listener != null) {
            postAdapter.listener.onProductClick(productInfo);
        }
    }

    /**
     * Fills one product row with platform label and icon, image, trimmed title and price, and
     * attaches a click listener for that product.
     */
    private void bindProduct(final Product productInfo, View v) {
        final AsyncImageView productImageView = (AsyncImageView) v.findViewById(R.id.imgCHead);
        TextView titleTextView = (TextView) v.findViewById(R.id.tvProductTitle);
        TextView priceTextView = (TextView) v.findViewById(R.id.tvProductPrice);
        TextView platformTextView = (TextView) v.findViewById(R.id.tvTaobao);
        // Unparsable codes fall back to 1, and unknown codes get the same label and icon as code
        // 1.
        switch (NumberUtils.parseInt(productInfo.getPlatform(), 1)) {
            case 1:
                platformTextView.setText("来自淘宝");
                ViewUtils.setTextDrawable(platformTextView, DrawableRes.ic_platform_taobao);
                break;
            case 2:
                platformTextView.setText("来自天猫");
                ViewUtils.setTextDrawable(platformTextView, DrawableRes.ic_platform_tmall);
                break;
            case 3:
                platformTextView.setText("来自京东");
                ViewUtils.setTextDrawable(platformTextView, DrawableRes.ic_platform_jd);
                break;
            default:
                platformTextView.setText("来自淘宝");
                ViewUtils.setTextDrawable(platformTextView, DrawableRes.ic_platform_taobao);
                break;
        }
        productImageView.loadImage(productInfo.getPic(), ThemeUtils.getResourceId(context.getTheme(), AttrRes.imagePlaceholder));
        titleTextView.setText(productInfo.getTitle().trim());

        // A price that is empty or lacks the currency sign goes through the price_format string;
        // one already containing the sign is shown unchanged.
        if (StringUtils.isEmpty(productInfo.getPrice()) || !productInfo.getPrice().contains("￥")) {
            priceTextView.setText(context.getString(StringIds.price_format, productInfo.getPrice()));
        } else {
            priceTextView.setText(productInfo.getPrice());
        }
        v.setOnClickListener(new ProductItemClickListener(this, productInfo));
    }

    /**
     * When needClick is false the tags get a null listener.
     */
    private void bindTags(List<Tag> tagList, boolean needClick) {
        TagSelectListener.bindTags(tagGroup, tagList, needClick ? postAdapter.listener : null);
    }

    /**
     * Sets the likes line, comment counter and caption; an absent Dynamic is replaced on the post
     * by an empty one, and counts are parsed with a fallback of 0.
     */
    private void bindDynamic(PostInfo postInfo) {
        if (postInfo.getDynamic() == null) {
            postInfo.setDynamic(new Dynamic());
        }

        // The likes line shows only for a positive count; zero or unparsable values hide it.
        if (NumberUtils.parseInt(postInfo.getDynamic().getLikes(), 0) > 0) {
            likesText.setText(String.format(context.getString(StringIds.likes_count_format), postInfo.getDynamic().getLikes()));
            ViewUtils.showView(likesText);
        } else {
            ViewUtils.hideView(likesText);
        }
        int commentCount = NumberUtils.parseInt(postInfo.getDynamic().getComments(), 0);
        // Without a positive count the counter shows a fixed label instead of a number.
        if (commentCount > 0) {
            commentsCountText.setText(String.format(context.getString(StringIds.comments_count_format), postInfo.getDynamic().getComments()));
        } else {
            commentsCountText.setText("评论");
        }

        // An empty caption is replaced by a fixed placeholder text.
        if (StringUtils.isEmpty(postInfo.getContent())) {
            contentText.setText("分享图片");
        } else {
            contentText.setText(postInfo.getContent());
        }
    }

    private void bindPics(PostInfo postInfo) {
        picsAdapter.bindPics(postInfo.getPics());
    }

    /**
     * Fills the header; a missing Author is replaced on the post by an empty one so the avatar and
     * official checks have an object to read.
     */
    private void bindAuthor(PostInfo postInfo) {
        if (postInfo.getAuthor() == null) {
            postInfo.setAuthor(new Author());
        }

        String nickName = postInfo.getAuthor().getNickname();
        // Only the value 1 shows the recommend badge; unparsable input counts as 0.
        int isRecommend = NumberUtils.parseInt(postInfo.getIs_recommend(), 0);

        // A null nickname is passed to setText unchanged.
        if (nickName != null) {
            nickName = nickName.trim();
        }
        if (isRecommend == 1) {
            recommendBadge.setVisibility(View.VISIBLE);
        } else {
            recommendBadge.setVisibility(View.GONE);
        }
        authorAvatar.loadImage(postInfo.getAuthor().getAvatar(), DrawableRes.default_avatar);

        if (postInfo.getAuthor().checkOfficial()) {
            officialBadge.setVisibility(View.VISIBLE);
        } else {
            officialBadge.setVisibility(View.GONE);
        }

        authorName.setText(nickName);
        postDate.setText(postInfo.getDatestr());
    }

    /**
     * Shows the product links, reusing rows left in the container by earlier binds; with no
     * products the whole section is hidden.
     */
    private void bindProducts(PostInfo postInfo) {
        if (CollectionUtils.isEmpty(postInfo.getProduct())) {
            ViewUtils.hideView(productsSection);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) productsLayout.getLayoutParams();
            // With several products the show-more bar is shown and the list gets no bottom margin;
            // with exactly one the bar is hidden and a 10dp bottom margin is used instead.
            if (CollectionUtils.size(postInfo.getProduct()) > 1) {
                lp.bottomMargin = DensityUtils.dp2px(0.0F);
                ViewUtils.showView(productsSection);
                ViewUtils.showView(showMoreContainer);
            } else if (CollectionUtils.size(postInfo.getProduct()) == 1) {
                ViewUtils.showView(productsSection);
                ViewUtils.hideView(showMoreContainer);
                lp.bottomMargin = DensityUtils.dp2px(10.0F);
            } else {
                lp.bottomMargin = DensityUtils.dp2px(0.0F);
                ViewUtils.hideView(productsSection);
            }
            // Walks the larger of product count and row count: reuses rows, inflates and appends
            // missing ones, and hides surplus ones; 2 products and 4 rows bind rows 0 and 1 and
            // hide rows 2 and 3.
            int maxCount = Math.max(postInfo.getProduct().size(), productsLayout.getChildCount());
            for (int i = 0; i < maxCount; i++) {
                if (i < postInfo.getProduct().size()) {
                    if (i < productsLayout.getChildCount()) {
                        View productView = productsLayout.getChildAt(i);
                        bindProduct(postInfo.getProduct().get(i), productView);
                        ViewUtils.showView(productsLayout.getChildAt(i));
                    } else {
                        View productView = LayoutInflater.from(context).inflate(R.layout.included_product_preview_layout, null);
                        bindProduct(postInfo.getProduct().get(i), productView);
                        productsLayout.addView(productView);
                    }
                } else {
                    ViewUtils.hideView(productsLayout.getChildAt(i));
                }
            }

            // The expanded state is kept on the post, so it survives rebinding; collapsed leaves
            // only the first row visible.
            if (!postInfo.isLocalShowAllProduct()) {
                showMoreText.setText("查看更多购买链接");
                ViewUtils.setDrawableRight(showMoreText, DrawableRes.ic_arrow_down);
                collapseProducts();
            } else {
                showMoreText.setText("收起");
                ViewUtils.setDrawableRight(showMoreText, DrawableRes.ic_arrow_up);
                showAllProducts();
            }
        }
    }

    /**
     * Hides the tags row when the post has no tags; otherwise binds them with click handling.
     */
    private void bindTagSection(PostInfo postInfo) {
        if (CollectionUtils.isEmpty(postInfo.getTags())) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            bindTags(postInfo.getTags(), true);
            tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows rows only up to the current post's product count, so surplus rows hidden by
     * bindProducts stay hidden; 2 products and 4 rows show rows 0 and 1.
     */
    public void showAllProducts() {
        int productCount = CollectionUtils.size(postAdapter.getItem(position).getProduct());
        for (int i = 0; i < Math.min(productsLayout.getChildCount(), productCount); i++) {
            ViewUtils.showView(productsLayout.getChildAt(i));
        }
    }

    /**
     * Hides every row from index 1 on, leaving the first product visible.
     */
    public void collapseProducts() {
        for (int i = 1; i < productsLayout.getChildCount(); i++) {
            ViewUtils.hideView(productsLayout.getChildAt(i));
        }
    }
}
