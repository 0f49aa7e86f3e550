package com.valrabex.bt.activity.community.post;

import android.os.Bundle;
import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.ToastUtil;
import com.rentalor.view.scrolllayout.ScrollableContainer;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.setting.ReportAct;
import com.valrabex.bt.adapter.community.PostActionListener;
import com.valrabex.bt.adapter.community.PostListAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.ItemShareDialog;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.helper.TradeHelper;
import com.valrabex.bt.listener.message.PostCollectNotifier;
import com.valrabex.bt.listener.message.PostListener;
import com.valrabex.bt.loader.community.CommentListener;
import com.valrabex.bt.loader.community.CommentsLoader;
import com.valrabex.lib.http.HttpCallback;

/**
 * 帖子列表(关注、小分队、话题、标签)的基类: 用PostListAdapter显示帖子, 处理帖子上的点击
 * (作者、图片、喜欢、评论、分享、举报/删除、商品、标签), 评论和收藏的变化同步到列表
 */
public abstract class PostBaseListFra<T> extends BtHttpFrameXlvFragment<T> implements OnItemViewClickListener,
        PostActionListener, ScrollableContainer, CommentListener, PostListener {

    public PostListAdapter adapter;
    /**
     * True from onLoadMoreStart until the next page is appended or the load fails.
     */
    private boolean loadingMore;

    @Override
    protected void initAdapter() {
        adapter = new PostListAdapter();
        adapter.setOnItemViewClickListener(this);
        adapter.setPostActionListener(this);
    }

    @Override
    protected void initListView() {
        setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only after the list view is set up and the comment and
        // collect listeners are registered. Both are removed in onDestroy.
        setupListView();
        CommentsLoader.getInstance().addListener(this);
        PostCollectNotifier.getInstance().register(this);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentsLoader.getInstance().removeListener(this);
        PostCollectNotifier.getInstance().unregister(this);
    }

    @Override
    public View getScrollableView() {
        return getXListView();
    }

    /**
     * 是否正在加载下一页
     */
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadingMore = true;
    }

    @Override
    public void onLoadMoreFailed(int code, String msg) {
        // Cleared before super, so isLoadingMore() already reads false while the base class
        // handles the failure.
        loadingMore = false;
        super.onLoadMoreFailed(code, msg);
    }

    @Override
    protected void appendData(Object data) {
        // Cleared before super for the same reason as on failure.
        loadingMore = false;
        super.appendData(data);
    }

    // =========================================================================
    // 帖子上的点击
    // =========================================================================

    @Override
    public void onItemViewClick(int position, View v) {
        // Rows without a post ignore clicks. The clicked view's id picks the action.
        PostInfo post = adapter.getItem(position);
        if (post == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.imgHead || id == ViewIds.tvUserName) {
            onAuthorClick(position);
        } else if (id == ViewIds.vpPicture) {
            PostInfoAct.start(getActivity(), post.getId());
        } else if (id == ViewIds.tvLike || id == ViewIds.tvCollect) {
            // Like and collect both toggle the collect state.
            onLikeClicked(v, post);
        } else if (id == ViewIds.tvShare) {
            sharePost(post);
        } else if (id == ViewIds.tvRepost) {
            // The repost button opens the delete or report menu, not a repost.
            showPostMenu(position, post);
        } else if (id == ViewIds.tvLikesNumber) {
            PostLikeUserAct.start(getActivity(), post.getId());
        } else if (id == ViewIds.commentBar) {
            // The comment bar writes a new comment. The count and the three preview comments open
            // the post detail instead.
            openCommentPage(post);
        } else if (id == ViewIds.tvCommentsNumber || id == ViewIds.commentLayoutFirst
                || id == ViewIds.commentLayoutSecond || id == ViewIds.commentLayoutThird) {
            openCommentList(post);
        }
    }

    /**
     * 作者的个人页
     */
    protected void onAuthorClick(int position) {
        Author author = adapter.getItem(position).getAuthor();
        // Nothing happens for a post without an author.
        if (author != null) {
            OtherPersonalAct.start(getActivity(), author.getUser_id(), author.getNickname(), author.getAvatar());
        }
    }

    /**
     * 喜欢(收藏)/取消喜欢
     */
    protected void onLikeClicked(View v, PostInfo post) {
        // Login is required. Otherwise the login page opens and nothing is toggled.
        if (LoginChecker.isLoggedIn()) {
            PostCollectNotifier.getInstance().toggleCollect(post);
        } else {
            Login.startLogin(getActivity());
        }
    }

    /**
     * 写评论
     */
    protected void openCommentPage(PostInfo post) {
        if (LoginChecker.isLoggedIn()) {
            PostCommentAct.startForComment(getActivity(), post.getId(), 1);
        } else {
            Login.startLogin(getActivity());
        }
    }

    /**
     * 帖子的全部评论(帖子详情)
     */
    protected void openCommentList(PostInfo post) {
        PostInfoAct.start(getActivity(), post.getId());
    }

    protected void sharePost(PostInfo post) {
        ItemShareDialog shareDialog = new ItemShareDialog(getActivity());
        shareDialog.setShareType(ShareDialog.TYPE_WEB);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setShareFrom("4");
        shareDialog.setItemId(post.getId());
        User user = BtApp.getAppSettings().getUser();
        // The user's nickname is used only when logged in. Otherwise the generic app title is
        // used.
        shareDialog.setShareTitle(LoginChecker.isLoggedIn() ? user.getNickname() + " 的分享"
                : getString(StringIds.share_title_format, getString(StringIds.app_name)));
        shareDialog.setShareContent(post.getContent());
        shareDialog.setShareUrl(post.getShare_url());
        // The first picture is the share image. A post without pictures is shared without one.
        if (!CollectionUtils.isEmpty(post.getPics())) {
            shareDialog.setImageUrl(post.getPics().get(0).getUrl());
        }
        shareDialog.show();
    }

    /**
     * 自己的帖子可删除, 别人的可举报
     */
    protected void showPostMenu(int position, PostInfo post) {
        // The menu needs login. The author's own post offers delete, others' posts offer report,
        // and the last item is cancel.
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(getActivity());
            return;
        }
        String[] items;
        if (BtApp.getAppSettings().getUser().getUser_id().equals(post.getAuthor_id())) {
            items = new String[]{"删除", "取消"};
        } else {
            items = new String[]{"举报", "取消"};
        }
        TextListDialog dialog = DialogFactory.createChoiceDialog(getActivity(), items);
        dialog.setItemClickListener(new PostMenuListener(post, dialog));
    }

    final void deletePost(PostInfo post) {
        executeHttpTask(1, UserApi.deletePost(post.getId()), new DeletePostCallback(post));
    }

    @Override
    public void onProductClick(Product product) {
        TradeHelper.openProductBuy(getActivity(), product.getTitle(), product.getItem_id(), product.getId(),
                product.getUrl(), product.getPlatform());
    }

    @Override
    public void onPostCommentClick(PostInfo postInfo) {
        openCommentList(postInfo);
    }

    @Override
    public void onTagClick(String tag_id, String name) {
        PostTagListAct.start(getActivity(), tag_id, name);
    }

    // =========================================================================
    // 评论、收藏变化
    // =========================================================================

    @Override
    public void onCommentAdded(Comments comments) {
        if (!isFinishing()) {
            adapter.addComment(comments);
        }
    }

    @Override
    public void onCommentDeleted(Comments comments) {
        if (!isFinishing()) {
            adapter.removeComment(comments);
        }
    }

    @Override
    public void onPostChanged(PostInfo post) {
        if (!isFinishing()) {
            adapter.updatePost(post);
        }
    }

    private class PostMenuListener implements ItemClickCallback {
        private final PostInfo post;
        private final TextListDialog dialog;

        PostMenuListener(PostInfo post, TextListDialog dialog) {
            this.post = post;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(int position, String text, View view) {
            if ("举报".equals(text)) {
                ReportAct.start(getActivity(), post.getId(), 4);
            } else if ("删除".equals(text)) {
                deletePost(post);
            }
            // The dialog closes for every choice, cancel included.
            dialog.dismiss();
        }
    }

    private class DeletePostCallback extends HttpCallback<Result> {
        private final PostInfo post;

        DeletePostCallback(PostInfo post) {
            super(Result.class);
            this.post = post;
        }

        @Override
        public void onTaskFailed(int code, String msg) {
            ToastUtil.show(msg);
        }

        @Override
        public void onTaskResult(Result result) {
            // Ignored once finishing. Otherwise the post is removed from the adapter's own list,
            // the list redraws, and the global postListChanged flag is set.
            if (isFinishing()) {
                return;
            }
            ToastUtil.show("删除成功");
            adapter.getData().remove(post);
            adapter.notifyDataSetChanged();
            AppState.postListChanged = true;
        }
    }
}
