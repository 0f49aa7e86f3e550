/*
 * Shows one topic's detail page: a header, a list of the topic's products and lists of posts that
 * share the topic's tags. onActivityCreated reads the TopicInfo argument, registers with the
 * topic, comment and collect notifiers and the login/logout broadcast, binds the header and
 * product adapter, and requests the first page of posts. Tab callbacks swap which adapter
 * productListView shows, and keep the inline tab header and the floating copy in step. Product
 * likes and unlikes update the shared topicInfo and the product before HTTP task 8 is sent. Folder
 * moves go out as task 9. onDestroy undoes each registration.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.Dimens;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.daimajia.swipe.SwipeLayout;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.post.PostCommentAct;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.community.post.PostLikeUserAct;
import com.valrabex.bt.activity.community.post.PostTagListAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.pimage.PImagePickerActivity;
import com.valrabex.bt.activity.product.CommentAct;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.TopicProductAdapter;
import com.valrabex.bt.adapter.community.PostListAdapter;
import com.valrabex.bt.adapter.community.PostActionListener;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.ChoiceList;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.bean.topic.TopicInfoPic;
import com.valrabex.bt.bean.topic.TopicInfoProduct;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.FolderPickerDialog;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.ItemShareDialog;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.header.TipView;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.helper.TradeHelper;
import com.valrabex.bt.loader.community.CommentListener;
import com.valrabex.bt.loader.community.CommentsLoader;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.listener.message.PostCollectNotifier;
import com.valrabex.bt.listener.message.PostListener;
import com.valrabex.bt.listener.topic.TopicListener;
import com.valrabex.bt.listener.topic.TopicStateNotifier;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.community.TabSwitchLayout;
import com.valrabex.bt.view.community.TabSwitchListener;
import com.valrabex.lib.activity.JzydFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 */
public class TopicInfoFra extends JzydFragment implements OnItemViewClickListener,
        SwitchCallback, PostActionListener, Codes, CommentListener, PostListener, TopicListener,
        TabSwitchListener {
    /**
     * The topic being shown, shared by the loaders, the like logic and the publish button;
     * showTopicInfo, bindTopic and updateTopic replace it.
     */
    protected TopicInfo topicInfo;
    private TopicProductAdapter productAdapter;
    PostListAdapter postAdapter;
    /**
     * One saved scroll pair, written by saveScroll and reapplied by restoreScroll right after a
     * tab handler swaps the adapter, so the list keeps its place across the swap.
     */
    private int scrollPosition;
    private int scrollOffset;
    /**
     * topPadding is the decor section height; listTopOffset adds the status bar height when the
     * status bar is not translucent (both set in initContentView).
     */
    private int topPadding;
    int listTopOffset;
    TipView floatingView;
    SwipeLayout swipeLayout;

    /**
     * Set by showFolderDialog and dismissed by addProductToFolder and onActivityResult.
     */
    FolderPickerDialog folderDialog;
    /**
     * The product row last tapped for a like; showFolderDialog, onActivityResult and doLike read
     * it, so toggleProductLike must set it first.
     */
    TopicInfoProduct currentProduct;
    /**
     * Only set when liking a product that is not yet liked; doLike shows its title in the floating
     * tip.
     */
    private Folder likeFolder;
    View likeView;
    /**
     * Created lazily in onRightSelected the first time the right tab is chosen.
     */
    private ArrayList<PostInfo> chosenPosts;
    private ItemShareDialog shareDialog;

    /**
     * recoHeader sits in the product list as a header row; userHeader is a floating copy added
     * over the list and hidden at first; the tab handlers call both so they show the same state.
     */
    TopicHeaderController headerView;
    TopicTabController recoHeader;
    TopicTabController userHeader;

    // 推荐数据
    TabExListView productListView;

    // 圈子
    TabExListView postListView;
    /**
     * Posts for the left tab; onLeftSelected ends load-more when this is null or empty.
     */
    List<PostInfo> relatedPosts;

    TabSwitchLayout recoPager;
    TabSwitchLayout userPager;
    View emptyView;

    /**
     * Task ids for executeHttpTask, kept apart from 8 (likes) and 9 (folder moves).
     */
    private final int REQUEST_USER_POSTS = 1111;
    private final int REQUEST_CHOICE_POSTS = 2222;
    boolean isFirstLoad = false;
    boolean isRefreshing = false;
    /**
     * Page length sent with both post requests.
     */
    int pageSize = 10;

    /**
     * Arguments start as a copy of the host activity's intent extras, plus the topic under
     * "TopicItem", which onActivityCreated reads back.
     */
    public static TopicInfoFra newInstance(Activity activity, TopicInfo item) {
        Bundle bundle = new Bundle(activity.getIntent().getExtras());
        bundle.putSerializable("TopicItem", item);
        return (TopicInfoFra) Fragment.instantiate(activity, TopicInfoFra.class.getName(), bundle);
    }

    // 显示相应菜单
    private void showPostMenu(final int position, final PostInfo postInfo) {
        // Requires login; the menu offers delete when the current user's id equals the post's
        // author id, otherwise report, and PostMenuCallback gets the post, its row position and
        // the dialog to act on the pick.
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(getActivity());
            return;
        }
        String[] items;
        // 如果是自己的帖子
        if (BtApp.getAppSettings().getUser().getUser_id().equals(postInfo.getAuthor_id())) {
            trackEvent("click_EditComment");
            items = new String[] { "删除", "取消" };
        } else {
            items = new String[] { "举报", "取消" };
        }
        // 调出菜单
        final TextListDialog choiceDialog = DialogFactory.createChoiceDialog(getActivity(), items);
        choiceDialog.setItemClickListener(new PostMenuCallback(this, postInfo, position, choiceDialog));
    }

    /**
     * Does nothing until a topic is bound; the topic's comma-separated tags are split into a list
     * for the image picker.
     */
    final void onPublishClick() {
        if (topicInfo != null) {
            String tags = topicInfo.getTags();
            PImagePickerActivity.startForTopic(getActivity(), topicInfo.getId(), CollectionUtils.splitToList(tags, ","));
            trackEvent("CLICK_TOPIC_DETAIL_PUBLISH");
        }
    }

    /**
     * Moves the reco header's selected index on by one, then uses the larger of the pager's left
     * offset and that index. For example, left offset 3 and index 1→2 gives offset 3. Because of
     * short-circuiting, hideIfNoTags (and its side effects) only runs when the offset is 0.
     */
    final void loadMorePosts() {
        if (topicInfo != null) {
            productListView.refreshing = true;
            int nextIndex = recoHeader.getSelectedIndex() + 1;
            recoHeader.setSelectedIndex(nextIndex);

            int offset = 0;
            if (recoPager != null) {
                offset = recoPager.getLeftOffset();
                offset = Math.max(offset, recoHeader.getSelectedIndex());
            }
            if (offset != 0 || !hideIfNoTags()) {
                loadUserPosts("", true, offset);
            }
        }
    }

    /**
     * On tab 1 the left offset becomes max(left offset, header index) + 1 and is stored back
     * before the request, e.g. left offset 2 and index 0 give 3. On the other tab the right offset
     * grows by one, and loadChoicePosts reads it from the pager.
     */
    final void loadMoreUsers() {
        if (topicInfo != null) {
            postListView.refreshing = true;
            if (recoPager.getSelectedTab() == 1) {
                int offset = Math.max(recoPager.getLeftOffset(), recoHeader.getSelectedIndex());
                offset = offset + 1;
                recoPager.setLeftOffset(offset);
                loadUserPosts("", true, recoPager.getLeftOffset());
            } else {
                recoPager.setRightOffset(recoPager.getRightOffset() + 1);
                loadChoicePosts("", true);
            }
        }
    }

    // 如果没有tags,则不加载数据,返回true
    private boolean hideIfNoTags() {
        // When the topic has no tag ids, ends product load-more, hides the empty footer and stops
        // both lists' loading spinners, then returns true so callers skip the request.
        boolean noTags = false;
        if (StringUtils.isEmpty(topicInfo.getTag_ids())) {
            productListView.setLoadMoreEnd();
            ViewUtils.hideView(emptyView);
            postListView.stopLoadMore();
            productListView.stopLoadMore();
            noTags = true;
        }
        return noTags;
    }

    private void setupListViews() {
        // Product list pages load automatically through RecoLoadMoreListener; the post list has
        // load-more on but not automatic, so paging waits for UserLoadMoreListener to be
        // triggered.
        productListView.setOnLoadMoreListener(new RecoLoadMoreListener(this));

        postListView.setLoadMoreEnabled(true);
        postListView.setAutoLoadMore(false);
        postListView.setOnLoadMoreListener(new UserLoadMoreListener(this));
    }

    private void setupSwipeLayout() {
        // Swiping starts disabled, and both tab handlers set it disabled again.
        swipeLayout = (SwipeLayout) findViewById(ViewIds.swipe_layout);
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.addSwipeListener(new SwipeStateListener(this));
    }

    // 恢复上次位置
    private void restoreScroll() {
        // Reapplies the pair stored by saveScroll.
        productListView.setSelectionFromTop(scrollPosition, scrollOffset);
    }

    private void saveScroll() {
        // The offset is the pixel top of the first visible child, or 0 when the list has no
        // children.
        scrollPosition = productListView.getFirstVisiblePosition();
        View view = productListView.getChildAt(0);
        scrollOffset = view != null ? view.getTop() : 0;
    }

    /**
     * Runs only when the pager is not already on tab 2. Both pagers switch together. An empty
     * chosen list triggers updateTopic to request choice posts, and the adapter is given the
     * (possibly empty) list straight away.
     */
    @Override
    public void onRightSelected() {
        trackEvent("CLICK_TOPIC_DETAIL_RELATION_POST_CHOSEN");
        if (recoPager.getSelectedTab() != 2) {
            recoPager.selectRight();
            userPager.selectRight();
            chosenPosts = chosenPosts == null ? new ArrayList<PostInfo>() : chosenPosts;
            if (CollectionUtils.isEmpty(chosenPosts)) {
                updateTopic(topicInfo);
            }
            postAdapter.setData(chosenPosts);
            postAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of onRightSelected for tab 1. Load-more ends when relatedPosts is null or empty,
     * otherwise it is made ready again, and the adapter switches to relatedPosts.
     */
    @Override
    public void onLeftSelected() {
        trackEvent("CLICK_TOPIC_DETAIL_RELATION_POST_NEW");
        if (recoPager.getSelectedTab() != 1) {
            recoPager.selectLeft();
            userPager.selectLeft();
            if (CollectionUtils.isEmpty(relatedPosts)) {
                postListView.setLoadMoreEnd();
            } else {
                // 继续加载
                postListView.setLoadMoreReady();
            }
            postAdapter.setData(relatedPosts);
            postAdapter.notifyDataSetChanged();
        }
    }

    private void openAuthorProfile(int position) {
        Author author = postAdapter.getItem(position).getAuthor();
        OtherPersonalAct.start(getActivity(), author.getUser_id(), author.getNickname(), author.getAvatar());
    }

    // 发送广播:帖子被删除
    private void sendPostDeleted(PostInfo postInfo) {
        // Flags a global refresh, then broadcasts the deleted post under "datas" with the
        // post-deleted action.
        AppState.needRefresh = true;
        Intent intent = new Intent();
        intent.setAction("com.valrabex.bt.post.del");
        intent.putExtra("datas", postInfo);
        getActivity().sendBroadcast(intent);
    }

    private void addEmptyView() {
        // The footer is appended to the product list hidden; onBantangRecoClick shows it only
        // while isRefreshing is set, and hideIfNoTags hides it.
        emptyView = getActivity().getLayoutInflater().inflate(LayoutIds.topic_empty_footer, null);
        productListView.appendFooter(emptyView);
        ViewUtils.hideView(emptyView);
    }

    private void addFloatingView() {
        // The tip view's top margin equals the section height, so it appears just below the
        // section bar; doLike shows it after a product like.
        floatingView = new TipView(getActivity());
        FrameLayout.LayoutParams layoutParams = LayoutFactory.createFrameMatchWrapParams();
        layoutParams.topMargin = getExDecorView().getSectionHeight();
        getExDecorView().addFrameViewWithParams(floatingView.getContentView(), layoutParams);
    }

    private void addPublishButton() {
        // 悬浮的发布按钮
        ImageView view = new ImageView(getActivity());
        view.setImageResource(DrawableRes.ic_publish);
        ViewUtils.showWord(view, "发布");
        view.setOnClickListener(new PublishClickListener(this));
        // Anchored bottom-right with margins given in dp and converted to pixels.
        FrameLayout.LayoutParams params = LayoutFactory.wrapFrameParams();
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.bottomMargin = DensityUtils.dp2px(16.0F);
        params.rightMargin = DensityUtils.dp2px(12.0F);
        getExDecorView().addFrameViewWithParams(view, params);
    }

    /**
     * The fragment itself handles post-row clicks and post actions, while product-row clicks go
     * through ProductItemClickListener.
     */
    @Override
    protected void initData() {
        productAdapter = new TopicProductAdapter();
        postAdapter = new PostListAdapter();
        postAdapter.setOnItemViewClickListener((OnItemViewClickListener) this);
        postAdapter.setPostActionListener((PostActionListener) this);
        productAdapter.setOnItemViewClickListener(new ProductItemClickListener(this));
    }

    public void showTopicInfo(TopicInfo topic_info) {
        // Binds only when the adapter, the header and the topic are all non-null. The host must be
        // a TopicInfoAct for the like-button update. Any exception is printed and swallowed, which
        // can leave binding half done.
        try {
            if (productAdapter != null) {
                if (headerView != null) {
                    if (topic_info != null) {
                        topicInfo = topic_info;
                        headerView.bindTopic(topic_info);
                        productAdapter.setTopicInfo(topic_info);
                        productAdapter.setData(topic_info.getProduct());
                        productAdapter.notifyDataSetChanged();
                        if (getActivity() != null) {
                            ((TopicInfoAct) getActivity()).updateLikeButton(topicInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitleView() {
        getContentView().setBackgroundResource(DrawableRes.bg_page);
        setStatusBarTranslucent(true, false);
    }

    /**
     * Builds the list views. recoHeader is added after the topic header inside the product list,
     * and userHeader floats above it. Both controllers report to this fragment.
     */
    @Override
    protected void initContentView() {
        // header
        recoHeader = new TopicTabController(getActivity());
        userHeader = new TopicTabController(getActivity());
        recoHeader.setCallback(this);
        userHeader.setCallback(this);
        userHeader.hideView();

        setupSwipeLayout();

        productListView = (TabExListView) findViewById(ViewIds.product_list);
        postListView = (TabExListView) findViewById(ViewIds.post_list);
        productListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 添加header
        headerView = new TopicHeaderController(getActivity());
        productListView.addHeaderView(headerView.getContentView());
        productListView.setHeaderDividersEnabled(false);
        productListView.addHeaderView(recoHeader.getContentView());

        productListView.setAdapter(productAdapter);
        postListView.setAdapter(postAdapter);
        addEmptyView();
        productListView.setTabListener(new ProductScrollListener(this));
        postListView.setTabListener(new PostScrollListener(this));

        setupListViews();

        // Example: a 48px section height with a non-translucent status bar of 24px gives
        // listTopOffset 72, while topPadding stays 48.
        topPadding = getExDecorView().getSectionHeight();
        listTopOffset = topPadding;
        if (!getExDecorView().isTranslucentStatus()) {
            listTopOffset = listTopOffset + Dimens.statusBarHeight;
        }
        // The floating tab header is placed at topPadding, and the list container's bottom margin
        // is then set to the same section height.
        FrameLayout.LayoutParams params = LayoutFactory.createFrameMatchWrapParams();
        params.topMargin = topPadding;
        getExDecorView().addFrameViewWithParams(userHeader.getContentView(), params);

        ((ViewGroup.MarginLayoutParams) findViewById(ViewIds.list_container).getLayoutParams()).bottomMargin =
                getExDecorView().getSectionHeight();

        addFloatingView();
        addPublishButton();
    }

    /**
     * The layout is set before the topic is read. Listeners are registered before the topic is
     * bound. bindTopic dereferences the topic, so the "TopicItem" argument must be present.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(LayoutIds.fra_topic_info);

        TopicInfo topic = (TopicInfo) getArguments().getSerializable("TopicItem");

        registerLoginReceiver();
        TopicStateNotifier.getInstance().register(this);
        CommentsLoader.getInstance().addListener(this);
        PostCollectNotifier.getInstance().register(this);

        showTopicInfo(topic);
        bindTopic(topic);
    }

    private void bindTopic(TopicInfo topic) {
        // With tag ids present, hideIfNoTags returns false here, so the first user-post page is
        // requested at offset 0, not lazily.
        topicInfo = topic;
        if (StringUtils.isEmpty(topic.getTag_ids())) {
            postAdapter.notifyDataSetChanged();
        } else {
            if (!hideIfNoTags()) {
                loadUserPosts("", false, 0);
            }
        }
    }

    private void updateTopic(TopicInfo topic) {
        // Like bindTopic but requests the choice-post list, using the pager's right offset.
        topicInfo = topic;
        if (StringUtils.isEmpty(topic.getTag_ids())) {
            postAdapter.notifyDataSetChanged();
        } else {
            loadChoicePosts("", false);
        }
    }

    @Override
    public void onItemViewClick(int position, View v) {
        PostInfo postInfo = postAdapter.getItem(position);
        if (postInfo != null) {
            if (v.getId() == ViewIds.imgHead || v.getId() == ViewIds.tvUserName) {
                // 头像/昵称
                onAuthorClick(position);
            } else if (v.getId() == ViewIds.follow) {
                // 关注
                followAuthor(postInfo);
            } else if (v.getId() == ViewIds.commentBar) {
                // 评论
                onCommentClick(postInfo);
            } else if (v.getId() == ViewIds.tvShare) {
                onShareClick(postInfo);
            } else if (v.getId() == ViewIds.tvLike || v.getId() == ViewIds.tvCollect) {
                onLikeClick(postInfo);
            } else if (v.getId() == ViewIds.tvRepost) {
                showPostMenu(position, postInfo);
            } else if (v.getId() == ViewIds.tvCommentsNumber || v.getId() == ViewIds.commentLayoutFirst
                    || v.getId() == ViewIds.commentLayoutSecond || v.getId() == ViewIds.commentLayoutThird) {
                openCommentList(postInfo);
            } else if (v.getId() == ViewIds.tvLikesNumber) {
                openLikeUsers(postInfo);
            }
        }
    }

    protected void openLikeUsers(PostInfo postInfo) {
        PostLikeUserAct.start(getActivity(), postInfo.getId());
    }

    protected void openCommentList(PostInfo postInfo) {
        PostInfoAct.start(getActivity(), postInfo.getId());
    }

    protected void onLikeClick(PostInfo postInfo) {
        likePost(postInfo);
    }

    protected void onShareClick(PostInfo postInfo) {
        showShareDialog(postInfo);
        trackEvent("click_Community_list_Share");
    }

    protected void onCommentClick(PostInfo postInfo) {
        // Logged-out users are sent to login instead of the comment screen.
        if (LoginChecker.isLoggedIn()) {
            PostCommentAct.startForComment(getActivity(), postInfo.getId(), 1);
        } else {
            Login.startLogin(getActivity());
        }
    }

    // 关注
    protected void followAuthor(PostInfo postInfo) {
        // The follow request and its state go through the UserFollowLoader singleton.
        UserFollowLoader.getInstance().follow(postInfo);
        trackEvent("click_Community_FollowButton");
    }

    protected void onAuthorClick(int position) {
        openAuthorProfile(position);
    }

    // 删除自己的帖子
    protected void onPostDeleted(PostInfo postInfo) {
        sendPostDeleted(postInfo);
    }

    // 点赞
    private void likePost(PostInfo postInfo) {
        // Logged-out users are sent to login; the event is tracked either way.
        if (LoginChecker.isLoggedIn()) {
            PostCollectNotifier.getInstance().toggleCollect(postInfo);
        } else {
            Login.startLogin(getActivity());
        }

        trackEvent("click_Community_Like");
    }

    /**
     * One share dialog is created and reused. Each call resets its item id, content, url, title
     * and image. The title is the nickname with a suffix when logged in, otherwise a format string
     * filled with the app name. The image is the post's first picture, so the post needs at least
     * one picture or get(0) throws.
     */
    public void showShareDialog(PostInfo item) {
        if (shareDialog == null) {
            shareDialog = new ItemShareDialog(getActivity());
            shareDialog.setShareType(ShareDialog.TYPE_WEB);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setOnCancelListener(new CancelDismissListener(this));
            shareDialog.setShareFrom("4");// 帖子分享类型为4
        }
        shareDialog.setItemId(item.getId());
        // title
        User user = BtApp.getAppSettings().getUser();
        String nickname = LoginChecker.isLoggedIn() ? user.getNickname() + " 的分享" : getString(
                StringIds.share_title_format, getString(StringIds.app_name));
        // content
        shareDialog.setShareContent(item.getContent());
        // webUrl
        shareDialog.setShareUrl(item.getShare_url());
        shareDialog.setShareTitle(nickname);
        // imgUrl
        shareDialog.setImageUrl(item.getPics().get(0).getUrl());
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    protected void likeTopic() {
        // The loading icon is shown only when the topic is about to become liked; the toggle goes
        // through TopicStateNotifier, and the result returns through onTopicLiked.
        if (topicInfo != null) {
            if (BtApp.getAppSettings().getUser().isLogin()) {
                if (!topicInfo.islike()) {
                    ((TopicInfoAct) getActivity()).showLoading(
                            ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.topic_liked_icon));
                }
                TopicStateNotifier.getInstance().toggleLike(topicInfo);
            } else {
                Login.startLogin(getActivity());
            }
        }
    }

    public void onPublish() {
        onPublishClick();
    }

    @Override
    public void onPostCommentClick(PostInfo postInfo) {
        openCommentList(postInfo);
    }

    @Override
    public void onProductClick(Product product) {
        trackEvent("CLICK_COMMUNITY_POST_DETAIL_PRODUCT");
        TradeHelper.openProductBuy(getActivity(), product.getTitle(), product.getItem_id(), product.getId(), product.getUrl(),
                product.getPlatform());
    }

    @Override
    public void onTagClick(String tag_id, String title) {
        PostTagListAct.start(getActivity(), tag_id, title);
    }

    /**
     * Only request code 2 is handled. An OK result carries an EditBoxId under "result", which is
     * turned into a Folder (box id as text) and the current product is added to it. Any exception,
     * such as a null intent or no current product, is swallowed silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
        case 2:
            if (resultCode == Activity.RESULT_OK) {
                try {
                    EditBoxId title = (EditBoxId) intent.getSerializableExtra("result");
                    if (title != null) {
                        Folder folder = new Folder();
                        folder.setBox_id("" + title.getBox_id());
                        folder.setTitle(title.getTitle());

                        addProductToFolder(folder, currentProduct.getId());
                        folderDialog.dismiss();
                        AppState.needRefresh = true;
                    }
                } catch (Exception e) {
                }
            }
            break;
        default:
            break;
        }
    }

    private void showFolderDialog(Folder product) {
        // Reads currentProduct's id, so a product must have been chosen by toggleProductLike
        // first.
        folderDialog = new FolderPickerDialog(getActivity(), "2", product, currentProduct.getId());
        folderDialog.setCallback(new TopicFolderPickerCallback(this));
        folderDialog.show();
    }

    void addProductToFolder(Folder current_folder, String id) {
        // 添加别的文件夹
        if (!StringUtils.isEmpty(id)) {
            HttpRequest request = UserApi.moveLikes(current_folder.getBox_id(), "", id);
            executeHttpTask(9, request, new ProductAddCallback(this, Result.class, current_folder));
            folderDialog.dismiss();
        }
    }

    /**
     * Acts only when the header is not already on tab index 1. It saves the scroll, puts
     * productAdapter back on the shared list, turns load-more off and the footer on, and then
     * restores the scroll. The empty footer is visible only while isRefreshing is set.
     */
    @Override
    public void onBantangRecoClick() {
        trackEvent("CLICK_TOPIC_DETAIL_BANTANG_RECO");
        if (recoHeader.getTabIndex() != 1) {
            saveScroll();
            recoHeader.showRightView();
            userHeader.showRightView();
            productListView.setAdapter(productAdapter);
            productListView.setLoadMoreEnabled(false);
            productListView.setFooterVisible(true);
            swipeLayout.setSwipeEnabled(false);
            restoreScroll();
            if (isRefreshing) {
                ViewUtils.showView(emptyView);
            } else {
                ViewUtils.hideView(emptyView);
            }
            productListView.setLoadMoreReady();

            if (headerView != null) {
                headerView.refreshCover();
            }
        }
    }

    @Override
    public void onTopicRead(TopicInfo topicInfo) {

    }

    /**
     * Acts only when not already on tab index 2. It shows postAdapter in the same list with
     * load-more on and the footer off. Load-more is ended unless isRefreshing is set.
     */
    @Override
    public void onUserRecoClick() {
        trackEvent("CLICK_TOPIC_DETAIL_USER_RECO");
        if (recoHeader.getTabIndex() != 2) {
            saveScroll();
            recoHeader.showLeftView();
            userHeader.showLeftView();
            productListView.setAdapter(postAdapter);
            productListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            productListView.setLoadMoreEnabled(true);
            productListView.setFooterVisible(false);
            // 圈子中隐藏下拉刷新
            swipeLayout.setSwipeEnabled(false);
            restoreScroll();
            ViewUtils.hideView(emptyView);
            if (!isRefreshing) {
                productListView.setLoadMoreEnd();
            } else {
                productListView.setLoadMoreReady();
            }

            if (headerView != null) {
                headerView.refreshCover();
            }
        }
    }

    /**
     * This and the next two notifier callbacks update postAdapter only while the host is not
     * finishing.
     */
    @Override
    public void onCommentAdded(Comments comments) {
        if (!isFinishing()) {
            postAdapter.addComment(comments);
        }
    }

    @Override
    public void onCommentDeleted(Comments comments) {
        if (!isFinishing()) {
            postAdapter.removeComment(comments);
        }
    }

    @Override
    public void onPostChanged(PostInfo item) {
        if (!isFinishing()) {
            postAdapter.updatePost(item);
        }
    }

    /**
     * Ignores notifications for other topics by comparing ids, and copies only the like flag into
     * the shown topic.
     */
    @Override
    public void onTopicLiked(TopicInfo item) {
        if (!isFinishing() && topicInfo != null && item != null && topicInfo.getId().equals(item.getId())) {
            topicInfo.setIslike(item.islike());
            ((TopicInfoAct) getActivity()).updateLikeButton(item);
        }
    }

    // 注册广播:登录/登出
    private void registerLoginReceiver() {
        // Paired with the unregister in onDestroy; loginReceiver handles both actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valrabex.bt.login");
        filter.addAction("com.valrabex.bt.logout");
        getActivity().registerReceiver(loginReceiver, filter);
    }

    // 登录
    private BroadcastReceiver loginReceiver = new PostChangedReceiver(this);

    /**
     * Every registration from onActivityCreated is undone here; the receiver is unregistered only
     * while an activity is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TopicStateNotifier.getInstance().unregister(this);
        CommentsLoader.getInstance().removeListener(this);
        PostCollectNotifier.getInstance().unregister(this);
        if (getActivity() != null)
            getActivity().unregisterReceiver(loginReceiver);
    }

    /**
     * Dispatches a product-row click by view id to: like toggle, comments, product detail,
     * like-user list, or by default the buy page. The comment count is parsed from text, and a
     * parse failure counts as 0. For example "3" opens the detail with request 3, while "0" or
     * "abc" opens the comment composer, or login when logged out.
     */
    void showLookBigFra(int position, View v) {
        TopicInfoProduct item = productAdapter.getItem(position);
        if (v.getId() == ViewIds.tv_likes) {
            toggleProductLike(v, item);

        } else if (v.getId() == ViewIds.tv_comments) {
            trackEvent("click_Comments");
            int comment_s = 0;
            try {
                comment_s = Integer.parseInt(item.getComments());
            } catch (Exception e) {
            }
            if (comment_s > 0) {
                // 评论详情
                ProductInfoAct.startForResult(getActivity(), item.getId(), 3);
            } else {
                if (!LoginChecker.isLoggedIn()) {
                    Login.startLogin(getActivity());
                } else {
                    CommentAct.start(getActivity(), item.getId(), "", "", "", 1);
                }
            }

        } else if (v.getId() == ViewIds.tv_item_product_item_more) {
            ProductInfoAct.startForResult(getActivity(), item.getId(), 3);

        } else if (v.getId() == ViewIds.fl_likes) {
            TopicInfoPeasonalLikeAct.start(getActivity(), item.getId());
        } else {
            TradeHelper.openProductBuy(getActivity(), item.getTitle(), item.getItem_id(), item.getId(), item.getUrl(),
                    item.getPlatform());
            trackEvent("clickSeeDetails");
        }
    }

    /**
     * Needs login. A liked product opens the folder picker with an empty box id. An unliked one
     * plays the pop animation on the sibling like_anim view and likes it into box "0" with key
     * "2".
     */
    private void toggleProductLike(View view, TopicInfoProduct item) {
        if (BtApp.getAppSettings().getUser().isLogin()) {
            currentProduct = item;
            likeView = view;
            if (item.islike()) {
                Folder current_folder = new Folder();
                current_folder.setBox_id("");
                showFolderDialog(current_folder);
            } else {
                likeFolder = new Folder();
                likeFolder.setBox_id("0");
                likeFolder.setTitle("我的喜欢");

                ImageView iv_product_icon = (ImageView) ((View) view.getParent()).findViewById(ViewIds.like_anim);
                iv_product_icon.setImageResource(DrawableRes.ic_like_anim);
                Animation apply = AnimationUtils.loadAnimation(getActivity(), AnimIds.like_pop);
                apply.setAnimationListener(new ImageVisibilityListener(this, iv_product_icon));
                iv_product_icon.startAnimation(apply);
                doLike("0", "2", item, view);

                trackEvent("clickAddToCollection");
            }
        } else {
            Login.startLogin(getActivity());
        }
    }

    /**
     * Key "1" likes the topic; any other key likes the product, and a null product returns early.
     * Task 8 is aborted first, then counts are bumped before the request goes out, e.g. product
     * likes "5"→"6" and topic likes "10"→"11". A product like also raises the topic's like count.
     */
    private void doLike(String folder_id, String key, TopicInfoProduct product, View view) {
        if (!isFinishing()) {
            HttpRequest request;
            if ("1".equals(key)) {
                ((TopicInfoAct) getActivity()).showLoading(
                        ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.topic_liked_icon));
                request = UserApi.addLike("" + getActivity().getIntent().getStringExtra("topic_id"), key, topicInfo.getId(),
                        topicInfo.getCategory());
            } else {
                if (product == null) {
                    return;
                }
                request = UserApi.addLikeToBox(folder_id, product.getId(), "2", topicInfo.getId(),
                        product.getCategory());
            }
            abortHttpTask(8);

            // A parse failure or missing picture ends the try early, so some counts may stay
            // unchanged, but the view is still refreshed and the request still sent.
            try {
                if ("1".equals(key)) {
                    topicInfo.setIslike(true);
                } else {
                    floatingView.show(topicInfo.getProduct_pic_host()
                            + currentProduct.getPic().get(0).getP(), likeFolder.getTitle(), 1);
                    product.setIslike(true);
                    product.setLikes("" + (Integer.parseInt(product.getLikes()) + 1));
                }
                String like_s = topicInfo.getLikes();
                topicInfo.setLikes("" + (Integer.parseInt(like_s) + 1));
                AppState.needRefresh = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateLikeView(key, view, product);
            executeHttpTask(8, request, new NetworkResultCallback(this, Result.class));
        }
    }

    /**
     * Reverse of doLike: clears the like flag and lowers the product and topic counts by one, then
     * sends the delete request as task 8 after aborting any running one. Parse failures are
     * swallowed silently.
     */
    void changeLikeStatus(String key, TopicInfoProduct product, View view) {
        if (!isFinishing()) {
            HttpRequest request;
            if ("1".equals(key)) {
                ((TopicInfoAct) getActivity()).showLoading(DrawableRes.ic_topic_unliked);
                request = UserApi.deleteLike("" + getActivity().getIntent().getStringExtra("topic_id"), key, topicInfo.getId());
            } else {
                if (product == null) {
                    return;
                }
                request = UserApi.deleteLikeByTarget("" + product.getId(), key, topicInfo.getId());
            }

            abortHttpTask(8);
            try {
                if ("1".equals(key)) {
                    topicInfo.setIslike(false);
                } else {
                    product.setIslike(false);
                    product.setLikes("" + (Integer.parseInt(product.getLikes()) - 1));
                }

                String like_s = topicInfo.getLikes();
                topicInfo.setLikes("" + (Integer.parseInt(like_s) - 1));
                AppState.needRefresh = true;
            } catch (Exception e) {
            }
            updateLikeView(key, view, product);

            executeHttpTask(8, request, new SimpleResultCallback(this, Result.class));
        }
    }

    /**
     * Key "1" refreshes the activity's like button. Key "2" treats the view as the row's TextView:
     * a liked product shows the wish-list label and icon, otherwise the count, left blank when it
     * is 0 or unparsable.
     */
    private void updateLikeView(String key, View view, TopicInfoProduct product) {
        if ("1".equals(key)) {
            ((TopicInfoAct) getActivity()).updateLikeButton(topicInfo);
        } else if ("2".equals(key)) {
            TextView likeText = (TextView) view;
            if (product.islike()) {
                likeText.setText("收入心愿单");

                ViewUtils.setTextDrawable(likeText, DrawableRes.ic_wish_add);
            } else {

                ViewUtils.setTextDrawable(likeText, DrawableRes.ic_like_count);
                likeText.setText(NumberUtils.parseInt(product.getLikes(), 0) == 0 ? "" : product.getLikes());
            }
        }
    }

    // 加载精选数据
    private void loadChoicePosts(String tag_id, boolean islazy) {
        // Choice posts use the pager's right offset and the "0" flag; ChoicePostsCallback receives
        // islazy to tell a first load from a further page.
        executeHttpTask(REQUEST_CHOICE_POSTS, CommunityApi.postsByTags(recoPager.getRightOffset(), pageSize, tag_id,
                topicInfo.getTag_ids(), "0", topicInfo.getId(), true), new ChoicePostsCallback(this, ChoiceList.class, islazy));
    }

    // 加载用户数据
    private void loadUserPosts(String tag_id, boolean islazy, int offset) {
        // User posts take an explicit offset and the "1" flag; UserPostsCallback receives islazy
        // like the choice loader.
        executeHttpTask(REQUEST_USER_POSTS,
                CommunityApi.postsByTags(offset, pageSize, tag_id, topicInfo.getTag_ids(), "1", topicInfo.getId(), true),
                new UserPostsCallback(this, ChoiceList.class, islazy));
    }
}
