/*
 * Shows one community post as a paged list: the first request fetches the post with its first
 * comments, and later pages fetch more comments. The post itself is drawn in a list header, the
 * comments fill a CommentListAdapter, and a bottom bar laid over the decor view holds the user's
 * avatar, a comment entry and the collect toggle. The shared postInfo field starts as the PostInfo
 * passed in the arguments under "Choice" and is replaced when the first page arrives. Collect,
 * follow and header binding all read it and first check it for nulls. Comments written in the
 * editor come back through onActivityResult and are added at the top of the list without a reload.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtil;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.Listview.XListViewFooter;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.community.post.PostCommentAct;
import com.valrabex.bt.activity.community.post.PostTagListAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.PlaceholderAdapter;
import com.valrabex.bt.adapter.community.CommentListAdapter;
import com.valrabex.bt.adapter.community.PostTagClickListener;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.EditId;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.post.Picture;
import com.valrabex.bt.bean.community.post.Post;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.BaseDialog;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.ItemShareDialog;
import com.valrabex.bt.header.ImageHintView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

/**
 * 帖子详情
 */
public class PostInfoAct$PostInfoFra extends BtHttpFrameXlvFragment<Post>
        implements android.view.View.OnClickListener, PostTagClickListener, Codes {

    /**
     * Used as the post id for every request, and its dynamic and author parts are read on every
     * click. Until the first page loads it holds only what the arguments carried.
     */
    PostInfo postInfo;
    CommentListAdapter commentAdapter;
    /**
     * When true, appended pages put commentAdapter back on the list in applyData before the base
     * class applies the rows.
     */
    private boolean adapterPending = false;
    /**
     * Session guard so the hint is shown at most once while this fragment lives, even across
     * several onResume calls.
     */
    private boolean guideShown;
    /**
     * Created only in initGuide, and only when the stored "guide shown" setting is false, so
     * showGuide must check the same setting before using it.
     */
    ImageHintView guideView;
    private ImageView collectIcon;
    private FrameLayout collectButton;
    private View bottomBar, footerView;
    private PostHeaderView postHeader;
    private ImageView editButton;
    /**
     * Last full response handed to getListData, including null responses.
     */
    private Post post;
    private ItemShareDialog shareDialog;
    /**
     * Target box for a collect: onCollectClick resets it to box "0" with an empty title, and
     * result code 6 fills it from the chosen box.
     */
    private Folder collectFolder;
    /**
     * Sends logged-in users to the comment editor for this post id and everyone else to the login
     * screen.
     */
    final void onCommentClick() {
        if (LoginChecker.isLoggedIn())
        {
            trackEvent("click_Community_ReportComment");
            PostCommentAct.startForComment(PostInfoAct$PostInfoFra.this.getActivity(), postInfo.getId(), 1);
            return;
        } else
        {
            Login.startLogin(PostInfoAct$PostInfoFra.this.getActivity());
            return;
        }
    }

    /**
     * Reloads the current user's avatar into the bottom bar. addBottomBar must have run first or
     * bottomBar is null.
     */
    final void loadAvatar() {
        AsyncImageView asyncimageview;
        asyncimageview = (AsyncImageView)bottomBar.findViewById(ViewIds.iv_avatar);
        asyncimageview.loadImage(BtApp.getAppSettings().getUser().getAvatar(), DrawableRes.ic_default_avatar);
    }

    @Override
    protected void applyData(List<?> list, boolean isToTop) {
        // Only appended pages (isToTop false) reattach the adapter. A load to the top leaves the
        // adapter alone.
        if (!isToTop && adapterPending)
        {
            getXListView().setAdapter(commentAdapter);
        }
        super.applyData(list, isToTop);
    }

    /**
     * Built only once per fragment. Later calls return at the null check, so listeners and views
     * are never added twice.
     */
    private void addBottomBar() {
        if (bottomBar == null) {
            bottomBar = getActivity().getLayoutInflater().inflate(LayoutIds.post_bottom_bar, null);
            collectIcon = (ImageView) bottomBar.findViewById(ViewIds.iv_collect);
            ViewUtils.showWord(collectIcon, "收藏");
            collectButton = (FrameLayout) bottomBar.findViewById(ViewIds.fl_collect);
            AsyncImageView avatarButton = (AsyncImageView) bottomBar.findViewById(ViewIds.iv_avatar);
            avatarButton.setCircle(true);
            avatarButton.loadImage(BtApp.getAppSettings().getUser().getAvatar(), DrawableRes.ic_default_avatar);
            bottomBar.findViewById(ViewIds.v_comment).setOnClickListener(new PostHeaderClickListener(this));
            collectButton.setOnClickListener(new CollectClickListener(this));
            // Fixed 57dp bar pinned to the bottom of the decor frame, over the list rather than
            // inside it.
            FrameLayout.LayoutParams bottomParams = LayoutFactory.frameParams(LayoutFactory.MATCH_PARENT, DensityUtils.dp2px(57.0F));
            bottomParams.gravity = Gravity.BOTTOM;
            getExDecorView().addView(bottomBar, bottomParams);
            ViewUtils.layoutView(bottomBar);
        }
    }

    /**
     * Turns an editor result into a local Comments row. Nothing happens without an adapter or
     * without an EditId under "result".
     */
    private void addCommentFromIntent(Intent data) {
        if (commentAdapter != null) {
            EditId editId = (EditId) data.getSerializableExtra("result");

            if (editId != null) {
                Comments comment = new Comments();
                comment.setConent(data.getStringExtra("content"));
                comment.setId(editId.getId());
                comment.setUser_id(BtApp.getAppSettings().getUser().getUser_id());
                comment.setUsername(BtApp.getAppSettings().getUser().getNickname());
                comment.setAvatar(BtApp.getAppSettings().getUser().getAvatar());
                comment.setDatestr("刚刚");
                comment.setReply("0");
                attachProduct(data, comment);
                // Unlike a reply, a top-level comment also carries the user it was addressed to,
                // read from the "author" extra.
                comment.setAt_user((Author) data.getSerializableExtra("author"));

                // Insert at index 0 so the new comment appears first. If the adapter has no list
                // yet, the comment is dropped and no refresh is triggered.
                if (commentAdapter.getData() != null) {
                    commentAdapter.getData().add(0, comment);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies title, price, link and picture from an optional "productJsInfo" extra into a Product
     * on the comment. Without the extra the comment has no product.
     */
    private void attachProduct(Intent data, Comments comment) {
        ProductJsInfo info = (ProductJsInfo) data.getSerializableExtra("productJsInfo");

        if (info != null) {
            Product product = new Product();
            product.setTitle(info.getTitle());
            product.setPrice(info.getPrice());
            product.setUrl(info.getUrl());
            product.setPic(info.getPic());
            comment.setProduct(product);
        }
    }

    /**
     * Sends the follow request on task slot 1. AttentionCallback receives the post and the tapped
     * view, so the callback can update that view.
     */
    private void attentionUser(Author author, View view, PostInfo postInfo) {
        executeHttpTask(1,
                CommunityApi.followUser(author.getUser_id()),
                new AttentionCallback(this, String.class, postInfo, view));
    }

    /**
     * Sets the global postDataChanged flag and broadcasts the whole PostInfo under "datas", so
     * other screens can pick up the new state.
     */
    private void broadcastPostUpdate(PostInfo postInfo) {
        AppState.postDataChanged = true;
        Intent intent = new Intent();
        intent.setAction("");
        intent.putExtra("datas", postInfo);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Starts the delete request on task slot 1, then closes the confirm dialog straight away
     * without waiting for the response.
     */
    final void deletePost(BaseDialog dialog) {
        executeHttpTask(1, UserApi.deletePost(postInfo.getId()), new DeleteCallback(this, Result.class));
        dialog.dismiss();
        trackEvent("click_ConfirmDelete");
    }

    /**
     * The hint overlay fills the whole decor view. It is added here but drawn only later, from
     * showGuide.
     */
    private void initGuide() {
        if (!BtApp.getAppSettings().isPostGuideShown())
        {
            guideView = new ImageHintView(getActivity());
            guideView.setListener(new GuideCloseListener(this));
            getExDecorView().addView(guideView.getView(),
                    LayoutFactory.matchParentParams());
        }
    }

    /**
     * Shows the bottom hint image, then saves the setting right away, so later visits and other
     * fragment instances skip it.
     */
    private void showGuide() {
        if (!guideShown && !BtApp.getAppSettings().isPostGuideShown())
        {
            guideView.show(DrawableRes.ic_post_guide,
                    Gravity.BOTTOM, DensityUtils.dp2px(50.0F), 0, 0, DensityUtils.dp2px(63.0F));
            BtApp.getAppSettings().setPostGuideShown(true);
            guideShown = true;
        }
    }

    /**
     * Bottom-bar collect toggle. It does nothing while the post or its dynamic data is missing,
     * and asks for login before toggling.
     */
    final void onCollectClick() {
        if (!isPostMissing())
        {
            if (LoginChecker.isLoggedIn())
            {
                if (postInfo.getDynamic().is_collect())
                {
                    unlikePost(postInfo);
                    trackEvent("clickCancelCollection");
                    return;
                } else
                {
                    // A new collect always starts from box "0" with an empty title, replacing any
                    // box picked earlier.
                    collectFolder = new Folder();
                    collectFolder.setBox_id("0");
                    collectFolder.setTitle("");
                    likePost(postInfo);
                    trackEvent("clickAddToCollection");
                    return;
                }
            } else
            {
                Login.startLogin(getActivity());
                return;
            }
        }
    }

    /**
     * True until the first page supplies dynamic data. Every collect or counter action checks this
     * first.
     */
    private boolean isPostMissing() {
        return postInfo == null || postInfo.getDynamic() == null;
    }

    private boolean isAuthorMissing() {
        return postInfo == null || postInfo.getAuthor() == null;
    }

    /**
     * Same as addCommentFromIntent, except there is no at-user, and the adapter is notified even
     * when its list is null.
     */
    private void addReplyFromIntent(Intent data) {
        if (commentAdapter != null) {
            EditId editId = (EditId) data.getSerializableExtra("result");

            if (editId != null) {
                Comments reply = new Comments();
                reply.setConent(data.getStringExtra("content"));
                reply.setId(editId.getId());
                reply.setUser_id(BtApp.getAppSettings().getUser().getUser_id());
                reply.setUsername(BtApp.getAppSettings().getUser().getNickname());
                reply.setAvatar(BtApp.getAppSettings().getUser().getAvatar());
                reply.setDatestr("刚刚");
                reply.setReply("0");
                attachProduct(data, reply);

                if (commentAdapter.getData() != null) {
                    commentAdapter.getData().add(0, reply);
                }

                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void cancelAttention(Author author, View view, PostInfo postInfo) {
        executeHttpTask(1, CommunityApi.unfollowUser(author.getUser_id()),
                new FollowCallback(this, Result.class, postInfo, view));
    }

    private void broadcastPostChange(PostInfo postInfo) {
        AppState.postDataChanged = true;
        Intent intent = new Intent();
        intent.setAction("");
        intent.putExtra("datas", postInfo);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with no label, then shows a
     * toast.
     */
    void copyToClipboard(String content) {
        ClipboardManager clipboardManager = (ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clip);
        ToastUtil.show("");
    }

    private void broadcastPostAdded(PostInfo postInfo) {
        AppState.postDataChanged = true;
        Intent intent = new Intent();
        intent.setAction("");
        intent.putExtra("datas", postInfo);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Updates the state locally first: it adds the user to the likers, raises the count and marks
     * the post collected. Only then does it send the request, so the icon changes before the
     * server replies.
     */
    private void likePost(PostInfo postInfo) {
        // Slot 8 is shared with unlikePost. Cancelling it first means a quick like/unlike sequence
        // leaves only the last request running.
        abortHttpTask(8);
        try {
            Author author = new Author();
            User user = BtApp.getAppSettings().getUser();
            author.setUser_id(user.getUser_id());
            author.setUsername(user.getNickname());
            author.setNickname(user.getNickname());
            author.setAvatar(user.getAvatar());
            // Index 0 puts the current user first among the likers shown in the header.
            postInfo.getDynamic().getLikes_users().add(0, author);

            // The count is stored as a string: "12" becomes "13". Parse errors are swallowed so
            // the collected flag is still set.
            try {
                postInfo.getDynamic().setLikes(
                        "" + (NumberUtils.parseInt(this.postInfo.getDynamic().getLikes(), 0) + 1));
            } catch (Exception ex) {
            }
            postInfo.getDynamic().setIs_collect(true);
        } catch (Exception ex) {
        }
        // Runs outside the try, so the icon and header refresh even if updating the dynamic data
        // threw.
        updateCollectState();
        broadcastPostAdded(postInfo);
        executeHttpTask(8, UserApi.addLikeToBox("", postInfo.getId() + "", "4", "", ""),
                new PostRefreshCallback(this, Result.class));
    }

    /**
     * Reverse of likePost: it clears the collected flag, lowers the count ("13" becomes "12") and
     * drops entries whose user id matches the current user. Any exception is swallowed before the
     * UI refresh and the delete request on slot 8.
     */
    private void unlikePost(PostInfo postInfo) {
        abortHttpTask(8);

        try {
            postInfo.getDynamic().setIs_collect(false);
            try {
                postInfo.getDynamic().setLikes(
                        "" + (NumberUtils.parseInt(postInfo.getDynamic().getLikes(), 0) - 1));
            } catch (Exception ex) {
            }
            // Likers are matched by user_id, not by object identity, because the list may hold
            // server-built Author objects.
            List<Author> list = postInfo.getDynamic().getLikes_users();
            User user = BtApp.getAppSettings().getUser();

            for (Author author : list) {
                if (user.getUser_id().equals(author.getUser_id())) {
                    list.remove(author);
                }
            }
        } catch (Exception ex) {
        }

        updateCollectState();
        broadcastPostUpdate(postInfo);
        executeHttpTask(8, UserApi.deleteLikeByTarget(postInfo.getId(), "4", ""),
                new PostReloadCallback(this, Result.class));
    }

    // 分享弹窗
    public void showShareDialog() {
        // The dialog is built once with this post's content, link and first picture, and reused on
        // later taps.
        if (shareDialog == null) {
            shareDialog = new ItemShareDialog(getActivity());
            shareDialog.setShareType(ShareDialog.TYPE_WEB);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setOnCancelListener(new ShareCancelListener(this));
            shareDialog.setShareFrom("4");
            shareDialog.setItemId(postInfo.getId());

            User user = BtApp.getAppSettings().getUser();
            // Logged-in users share under their own nickname. Otherwise the title comes from the
            // share_post_title string formatted with the app name.
            String name = LoginChecker.isLoggedIn() ? user.getNickname() + ""
                    : getString(StringIds.share_post_title, getString(StringIds.app_name));

            shareDialog.setShareContent(postInfo.getContent());
            shareDialog.setShareUrl(postInfo.getShare_url());
            shareDialog.setShareTitle(name);
            // Expects the post to have at least one picture, because the share image is always
            // taken from index 0.
            shareDialog.setImageUrl(postInfo.getPics().get(0).getUrl());
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Shows the title-bar delete icon only when the logged-in user's id equals the post author's
     * id.
     */
    public void showEditButtonIfAuthor() {
        if (!isAuthorMissing())
        {
            User user = BtApp.getAppSettings().getUser();
            if (postInfo != null && postInfo.getAuthor() != null &&
                    user.getUser_id().equals(postInfo.getAuthor().getUser_id())) {
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the loaded post into the header, then checks authorship. Skipped while the author is
     * still unknown.
     */
    public void refreshHeader() {
        if (!isAuthorMissing())
        {
            showEditButtonIfAuthor();
            postHeader.bindPost(postInfo);
        }
    }

    /**
     * Keeps the bottom-bar icon and the header's collect display in step with is_collect. It runs
     * after every local toggle and after the first page.
     */
    public void updateCollectState() {
        if (!isPostMissing())
        {
            if (postInfo.getDynamic().is_collect()) {
                collectIcon.setImageResource(DrawableRes.ic_collected);
            } else {
                collectIcon.setImageResource(DrawableRes.ic_uncollected);
            }
            postHeader.bindCollectState(postInfo);
        }
    }

    @Override
    protected RequestSpec buildPageRequest(int curPageIndex, int pageSize) {
        RequestSpec command;
        // Page 0 asks for the post detail, whose response carries both the post and its first
        // comments. Every later page asks for the comment list of target type "4" for this post
        // id.
        if (curPageIndex == 0) {
            command = new RequestSpec(CommunityApi.postInfo(postInfo.getId(),
                    curPageIndex, pageSize), Post.class);
        } else {
            command = new RequestSpec(UserApi.commentList("4",
                    postInfo.getId(), curPageIndex, pageSize), Post.class);
        }
        return command;
    }

    @Override
    protected void onRequestFailed(int requestFlag, String errMsg) {
        // For request flag 90004 the post_deleted_tip layout is laid over the screen instead of
        // the base error handling.
        if (requestFlag == 90004) {
            View abortedTip = getActivity().getLayoutInflater().inflate(LayoutIds.post_deleted_tip, null);
            getExDecorView().addView(abortedTip);
        } else {
            super.onRequestFailed(requestFlag, errMsg);
        }
    }

    /**
     * The base class still processes the result, but only a non-null Post counts as valid content.
     */
    @Override
    protected boolean invalidateContent(Post r) {
        super.invalidateContent(r);
        return r != null;
    }

    /**
     * Picks the comment rows out of either response type. On the first page it also installs the
     * post into the header.
     */
    @Override
    protected List<?> getListData(Post r) {
        this.post = r;
        if (r == null) {
            return null;
        }
        // Automatic load-more stays off, so more comments load only through the footer hint.
        getXListView().setLoadMoreEnabled(false);

        // Runs only for a first-page response that carries a post. Comment-list pages skip the
        // header work.
        if (getStartPage() == 0 && r.getPost() != null)
        {
            if (getXListView().getAdapter() instanceof PlaceholderAdapter)
            {
                getXListView().setAdapter(commentAdapter);
            }
            postInfo = r.getPost();
            refreshHeader();
            updateCollectState();

            if (r.getPost().getDynamic() != null)
            {
                String comment = r.getPost().getDynamic().getComments();
                // Shows the server's comment count, e.g. "加载更多评论 (25)" when comments is "25".
                getXListView().setLoadMoreText("加载更多评论 (" + comment + ")");
            } else
            {
                getXListView().setLoadMoreText("加载更多评论");
            }
            ((XListViewFooter)getXListView().getFooterView()).setHintVisible(true);
            ((XListViewFooter)getXListView().getFooterView()).getContentView().setBackgroundResource(DrawableRes.bg_list_footer);

            // Gives the list a minimum height of twice the screen width, so it can scroll even
            // with few comments.
            getXListView().setMinimumHeight(screenWidth * 2);
        }
        // Post-detail responses keep their comments inside the post. Comment-list responses keep
        // them in comments_list.
        return r.getPost() != null ? r.getPost().getComments() : r.getComments_list();
    }

    @Override
    protected void initData() {
        // Uses the same "Choice" key that PostInfoAct writes into its intent.
        postInfo = (PostInfo) getArguments().getSerializable("Choice");
        commentAdapter = new CommentListAdapter();
        commentAdapter.setOnItemViewClickListener(new CommentItemClickListener(this));
    }

    @Override
    protected RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    /**
     * The delete icon is kept in editButton and starts invisible until showEditButtonIfAuthor
     * confirms the user wrote the post.
     */
    @Override
    protected void initViews() {
        FontManager.applyTypeface(addTitleMiddleTextView(""));
        editButton = addTitleRightImageView(DrawableRes.ic_title_delete, new DeletePostClickListener(this));
        addTitleRightImageView(DrawableRes.ic_title_share, new PostShareClickListener(this));
        editButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Header, adapter, bottom bar and guide are set up here. The header must be added to the list
     * before data binds into it.
     */
    @Override
    protected void initAdapter() {
        postHeader = new PostHeaderView(getActivity());
        getXListView().addHeaderView(postHeader.getView());
        postHeader.setListener(this, this);
        getXListView().setBackgroundColor(getResources().getColor(ColorRes.list_background));
        getXListView().setLoadMoreEnabled(false);
        getXListView().setLoadMoreText("加载更多评论");
        getXListView().setAdapter(commentAdapter);
        addBottomBar();
        // A blank 56dp list footer adds space at the end of the list, about the height of the 57dp
        // bottom bar laid over it.
        footerView = new View(getActivity());
        AbsListView.LayoutParams footerViewParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(56.0F));
        footerView.setLayoutParams(footerViewParams);
        getXListView().addFooterView(footerView);
        initGuide();
    }

    /**
     * Pull-to-refresh is disabled and the page size is set before executeFrameRefresh, so the
     * first request goes through buildRequest with a size of 10.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        setRefreshEnabled(false);
        setEmptyIcon(DrawableRes.ic_empty);
        setPageSize(10);
        executeFrameRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            // Codes 1 and 2 both add a reply and 3 adds a comment. Code 6 only records the chosen
            // collect box. Cancelled results or results without data are ignored.
            switch (requestCode) {
                case 1:
                    addReplyFromIntent(data);
                    break;
                case 2:
                    addReplyFromIntent(data);
                    break;
                case 3:
                    addCommentFromIntent(data);
                    break;
                // Copies the returned box into collectFolder, creating it if needed. Exceptions
                // are swallowed so a bad extra cannot break the result.
                case 6:
                    try {
                        EditBoxId editboxid = (EditBoxId) data.getSerializableExtra("result");

                        if (editboxid != null) {
                            if (collectFolder != null) {
                                collectFolder.setBox_id(editboxid + "");
                                collectFolder.setTitle(editboxid.getTitle());
                            } else {
                                collectFolder = new Folder();
                                collectFolder.setBox_id(editboxid + "");
                                collectFolder.setTitle(editboxid.getTitle());
                            }

                            BtApp.getAppSettings().getUser();
                        }
                    } catch (Exception e) {
                    }

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Header click handler, ignored until the post's dynamic data has loaded. The view id picks
     * the action: profile, follow, comment or collect.
     */
    @Override
    public void onClick(View v) {
        if (!isPostMissing())
        {
            Author author = postInfo.getAuthor();

            if (v.getId() == ViewIds.iv_author_avatar
                    || v.getId() == ViewIds.tv_author_name)
            {
                OtherPersonalAct.start(getActivity(),
                        author.getUser_id(), author.getNickname(), author.getAvatar());
            } else if (v.getId() == ViewIds.tv_header_follow)
            {
                if (LoginChecker.isLoggedIn())
                {
                    // attention_type "0" sends a follow and "1" sends an unfollow. Any other value
                    // does nothing.
                    if ("0".equals(postInfo.getAuthor().getAttention_type()))
                    {
                        attentionUser(author, v, postInfo);
                    } else if ("1".equals(postInfo.getAuthor().getAttention_type()))
                    {
                        cancelAttention(author, v, postInfo);
                    }
                } else
                {
                    Login.startLogin(getActivity());
                }
            } else if (v.getId() == ViewIds.v_header_comment)
            {
                // The header comment area opens the editor only when the post has no comments yet.
                // A count of "3" makes the tap do nothing here.
                if (NumberUtils.parseInt(postInfo.getDynamic().getComments(), 0) <= 0)
                {
                    if (LoginChecker.isLoggedIn())
                    {
                        PostCommentAct.startForComment(getActivity(), postInfo.getId(), 1);
                    } else
                    {
                        Login.startLogin(getActivity());
                    }
                }
            } else if (v.getId() == ViewIds.v_header_collect)
            {
                if (LoginChecker.isLoggedIn())
                {
                    if (postInfo.getDynamic().is_collect())
                    {
                        unlikePost(postInfo);
                        return;
                    } else
                    {
                        likePost(postInfo);
                        return;
                    }
                } else
                {
                    Login.startLogin(getActivity());
                    return;
                }
            }
        }
    }

    @Override
    public void onTagClick(String tagId, String name) {
        PostTagListAct.start(getActivity(), tagId, name);
    }

    /**
     * Each resume may show the one-time guide and refreshes the bottom bar, for example after the
     * user returns from login.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGuide();
        ViewUtils.refreshView(bottomBar);
    }

}
