/*
 * Shows one product as a scrolling list: a header view with the product info, commodity rows, the
 * first page of comments (hot ones first, then a split row), a more-comment row, then related
 * topics and paired related products, with a bottom bar for like, comment and buy.
 * onActivityCreated starts the frame refresh, whose first page (page 0 in buildPageRequest)
 * returns a ProductInfo; invalidateContent hands it to getListData, which fills the adapter and
 * header and then requests related products. Later pages load comments into onCommentsLoaded. Like
 * changes arrive through LikeNotifier at onLikeStateChanged, which updates product and productInfo
 * and redraws the header and bottom bar. initContentView attaches the adapter built in initData,
 * so initData must run first.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.Listview.OnXScrollListener;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.topic.TopicInfoAct;
import com.valrabex.bt.adapter.product.ProductInfoListAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.EditId;
import com.valrabex.bt.bean.PicItem;
import com.valrabex.bt.bean.ProductItem;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Info.BaseProductType;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.bt.bean.product.Info.HotCommentSplit;
import com.valrabex.bt.bean.product.Info.InfoTopic;
import com.valrabex.bt.bean.product.Info.ItemTitle;
import com.valrabex.bt.bean.product.Info.MoreComment;
import com.valrabex.bt.bean.product.Info.Product;
import com.valrabex.bt.bean.product.Info.Products;
import com.valrabex.bt.bean.product.Info.Topics;
import com.valrabex.bt.bean.product.ProductInfo;
import com.valrabex.bt.bean.product.RelativeProductInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.collect.event.LikeListener;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.FolderPickerDialog;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.header.TipView;
import com.valrabex.bt.header.TitleAlphaView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.helper.TradeHelper;
import com.valrabex.bt.view.BantangFontText;
import com.valrabex.lib.result.RequestSpec;
import com.valrabex.lib.http.HttpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductInfoFra extends BtHttpFrameXlvFragment<ProductInfo> implements 
        View.OnClickListener, OnItemViewClickListener, Codes, LikeListener {
    protected TitleAlphaView header;
    private String productId;
    /**
     * Set from the loaded ProductInfo in getListData; until then it is null, and the like, buy,
     * share and relative-product paths dereference it directly.
     */
    ProductItem product;
    private TextView likeButton;
    private TextView commentButton;
    ProductInfoListAdapter adapter;
    ProductInfoHeaderView productHeader;
    private View bottomView;
    /**
     * 飞入效果的图
     */
    TipView flyImageView;
    /**
     * 评论回复目标
     */
    CommentItem replyTarget;
    /**
     * 收藏的对象
     */
    private LikeState collectItem;
    /**
     * 选择收藏夹
     */
    FolderPickerDialog collectDialog;
    /**
     * 分享dialog
     */
    private ShareDialog shareDialog;

    private View emptyView;
    /**
     * Latest ProductInfo bean; refreshLikeState edits its likes_list and likes count in place
     * instead of reloading them.
     */
    ProductInfo productInfo;
    
    private OnXScrollListener scrollListener = new ProductInfoScrollListener(this);

    /**
     * The bar is added to the decor view rather than the list, so it stays pinned at the bottom;
     * initContentView hides it and showContent reveals it once data is shown.
     */
    private void initBottomBar() {
        bottomView = getActivity().getLayoutInflater().inflate(LayoutIds.product_info_bottom_bar, null);
        likeButton = (BantangFontText) bottomView.findViewById(ViewIds.tv_like);
        commentButton = (BantangFontText) bottomView.findViewById(ViewIds.tv_comment);
        BantangFontText buyButton = (BantangFontText) bottomView.findViewById(ViewIds.tv_buy);
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        FrameLayout.LayoutParams bottomLP = LayoutFactory.createFrameMatchWrapParams();
        bottomLP.gravity = Gravity.BOTTOM;
        getExDecorView().addView(bottomView, bottomLP);
    }

    /**
     * Uses the page size as the count and the current product id; the reply goes to
     * RelativeProductCallback under task id 6.
     */
    private void requestRelativeProducts() {
        String access_token = BtApp.getAppSettings().getUser().getAccess_token();
        String id = product.getId();
        RelativeProductCallback mProductCallback = new RelativeProductCallback(this, RelativeProductInfo.class);
        executeHttpTask(6, ProductApi.productRelation(access_token, String.valueOf(getPageSize()), id, "2"),
                mProductCallback);
    }

    /**
     * 刷新喜欢按钮
     */
    private void updateLikeButton() {
        if (product.islike()) {
            ViewUtils.setTextDrawable(likeButton, DrawableRes.ic_product_liked);

            likeButton.setText("收入心愿单");
        } else {
            ViewUtils.setTextDrawable(likeButton, DrawableRes.ic_product_like);
            likeButton.setText("喜欢");
        }
    }

    /**
     * A guest is sent to login instead of the comment screen.
     */
    private void onCommentClick() {
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(getActivity());
        } else {
            trackEvent("click_SingleComment");
            // onActivityResult routes request code 1 to onCommentResult, which inserts the posted
            // comment locally.
            CommentAct.start(getActivity(), productInfo.getProduct().getId(), "", "", "",
                    1);
        }
    }

    final void onBuyClick() {
        TradeHelper.openProductBuy(getActivity(), product.getTitle(), product.getItem_id(),
                product.getId(), product.getUrl(), product.getPlatform());
        trackEvent("click_GoodThingsResult_SubjectBuy");
    }

    /**
     * Dispatches on the tapped child view's id: praise (login required), avatar or nickname opens
     * that user's page, and any other view of the row opens the comment menu.
     */
    private void onCommentViewClick(int position, View v, CommentItem commentItem) {
        if (v.getId() == ViewIds.praiseIcon) {// praise
            if (!LoginChecker.isLoggedIn()) {
                Login.startLogin(getActivity());
            } else {
                trackEvent("click_Praise");
                // The row view (the parent of the praise icon) goes along so CommentPraiseCallback
                // can update that row.
                praiseComment(commentItem, (View) v.getParent());
            }
        } else if (v.getId() == ViewIds.commentAvatar || v.getId() == ViewIds.tv_nickname) {
            // 头像，昵称
            OtherPersonalAct.start(getActivity(), commentItem.getUser_id(),
                    commentItem.getNickname(), commentItem.getAvatar());
        } else if (v.getId() == ViewIds.commentContent) {
            // @的user
            if ((Boolean) v.getTag(ViewIds.atUserClickTag)) {
                OtherPersonalAct.start(getActivity(), commentItem.getAt_user().getUser_id(),
                        commentItem.getAt_user().getNickname(), commentItem.getAt_user().getAvatar());
            } else {
                showCommentMenu(position, commentItem);
            }
        } else {
            showCommentMenu(position, commentItem);
        }

    }

    private void showCommentMenu(int position, CommentItem commentItem) {
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(getActivity());
        } else {
            // Own comments get copy and delete, others get reply, copy and report;
            // CommentMenuListener reads the chosen position, so the order of these strings
            // matters.
            String[] menuStrs = null;
            if (BtApp.getAppSettings().getUser().getUser_id()
                    .equals(commentItem.getUser_id())) {
                trackEvent("click_EditComment");
                menuStrs = new String[] {
                        "复制", "删除", "取消"
                };
            } else {
                menuStrs = new String[] {
                        "回复", "复制", "举报", "取消"
                };
            }
            TextListDialog choiceDialog = DialogFactory.createChoiceDialog(getActivity(),
                    menuStrs);
            choiceDialog.setItemClickListener(new CommentMenuListener(this, commentItem,
                    choiceDialog, position));
        }
    }

    /**
     * The more-comment row has two targets: the layout opens the comment editor, the text loads
     * the next comment page.
     */
    private void onMoreCommentClick(View v, MoreComment moreComment) {
        if (v.getId() == ViewIds.moreCommentLayout) {// add
            onCommentClick();
        } else if (v.getId() == ViewIds.moreCommentText) {// load more
            loadMore();
        }
    }

    /**
     * An already liked product opens the folder picker with an empty box id instead of unliking;
     * an unliked one plays the fly-in tip and hands the toggle to LikeNotifier, whose change comes
     * back through onLikeStateChanged.
     */
    private void onProductLikeClick(View v, Product clickedProduct) {
        if (LoginChecker.isLoggedIn()) {
            if (clickedProduct.islike()) {
                Folder folder = new Folder();
                folder.setBox_id("");
                addToFolder(folder, clickedProduct, "");
            } else {
                flyImageView.show(clickedProduct.getPic(), "我的喜欢", 1);
                DebugLog.debug("product", "product click=" + clickedProduct.islike());
                LikeNotifier.getInstance().toggleLike(clickedProduct);
            }
        } else {
            Login.startLogin(getActivity());
        }
    }

    private void onProductsClick(View v, Products products) {
        if (v.getId() == ViewIds.leftProductContainer) {
            // left product
            openProduct(products.getlProduct());
        } else if (v.getId() == ViewIds.rightProductContainer) {
            // right product
            openProduct(products.getrProduct());
        } else if (v.getId() == ViewIds.leftProductLikeView) {
            // left product like
            onProductLikeClick(v, products.getlProduct());
        } else if (v.getId() == ViewIds.rightProductLikeView) {
            // right product like
            onProductLikeClick(v, products.getrProduct());
        }
    }

    private void onTopicClick(View v, Topics topics) {
        try {
            // The tapped view's tag is an index into the topic list; a missing tag, wrong type or
            // out-of-range index is swallowed, so the tap just does nothing.
            InfoTopic clickedTopic = ((InfoTopic) topics.getInfoTopics().get((Integer) v.getTag()));
            TopicInfoAct.startTopicInfo(getActivity(), clickedTopic.getId());
        } catch (Exception e) {
        }
    }

    /**
     * Sends a move-likes request (task 9) placing the liked item into folder f; nothing happens
     * without a state or with an empty id. collectDialog must already exist, which addToFolder
     * ensures.
     */
    void saveToFolder(Folder f, LikeState s) {
        if (s != null && !StringUtils.isEmpty(s.getId())) {
            executeHttpTask(9,
                    UserApi.moveLikes(f.getBox_id(), "", s.getId()),
                    new ProductInfoShareCallback(this, Result.class, s, f));
            collectDialog.dismiss();
        }
    }

    /**
     * @param topicId 如果所要喜欢的商品或文章是属于某一个专题，则传此专题Id，否则传空字符串 ""
     */
    private void addToFolder(Folder f, LikeState lastLikeState, String topicId) {
        // Kept so onFolderResult can later save this same item once a new folder is created.
        this.collectItem = lastLikeState;
        collectDialog = new FolderPickerDialog(getActivity(), "2", f, lastLikeState.getId());
        collectDialog.setCallback(new ProductInfoWishListener(this, lastLikeState, topicId));
        collectDialog.show();
    }

    private void openProduct(Product p) {
        ProductInfoAct.startForResult(getActivity(), p.getId(), 11);
    }

    /**
     * Topics become a single row; products are paired two per row under a related-products title,
     * and the adapter is redrawn once at the end.
     */
    void showRelativeProducts(RelativeProductInfo relativeProductInfo) {
        if (relativeProductInfo != null) {
            if (!CollectionUtils.isEmpty(relativeProductInfo.getTopic())) {
                Topics topics = new Topics();
                topics.setInfoTopics(relativeProductInfo.getTopic());
                adapter.addTopics(topics);
            }
            if (!CollectionUtils.isEmpty(relativeProductInfo.getProduct())) {
                List<Products> prods = new ArrayList<Products>();
                for (int i = 0; i < relativeProductInfo.getProduct().size(); i++) {
                    Products products = new Products();
                    products.setlProduct((Product) relativeProductInfo.getProduct().get(i));
                    try {
                        // The extra increment consumes the right-hand item. With 5 products the
                        // pairs are (0,1), (2,3) and (4, none): at i=4 it becomes 5, get(5)
                        // throws, the right side stays unset, and the loop's own increment ends at
                        // 6.
                        i++;
                        products.setrProduct((Product) relativeProductInfo.getProduct().get(i));
                    } catch (Exception e) {
                    }
                    prods.add(products);
                }
                adapter.addItemTitle(new ItemTitle("相关推荐"));
                adapter.addProducts(prods);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a delete-like request (task 8) for the item in box boxId under topicId;
     * ProductInfoCancelLikeCallback receives the result with the box id and item.
     */
    void addProductToFolderById(String boxId, LikeState clickedProduct, String topicId) {
        if (clickedProduct != null) {
            executeHttpTask(8,
                    UserApi.deleteLikeByTarget(clickedProduct.getId(), boxId, topicId),
                    new ProductInfoCancelLikeCallback(this, Result.class, boxId, clickedProduct));
        }
    }

    /**
     * Same split as onProductLikeClick but for the page's own product: liked opens the folder
     * picker with the product's topic id, unliked records collectItem, flies the first picture if
     * any and toggles the like.
     */
    private void onLikeClick() {
        if (LoginChecker.isLoggedIn()) {
            // 已登录状态
            BtApp.getAppSettings().getUser();
            if (product.islike()) {
                Folder folder = new Folder();
                folder.setBox_id("");
                addToFolder(folder, product, product.getTopic_id());
            } else {
                collectItem = product;
                if (!CollectionUtils.isEmpty(product.getPic())) {
                    flyImageView.show(product.getPic().get(0).getPic(), "我的喜欢", 1);
                }
                LikeNotifier.getInstance().toggleLike(product);
                trackEvent("clickAddToCollection");
            }
        } else {
            Login.startLogin(getActivity());
        }
    }

    /**
     * Mirrors the like flag into the likes list and count. Liking prepends the current user with
     * the "just now" label and raises the count, e.g. "12" to "13"; unliking removes every entry
     * with the user's id and lowers it. A count that is not a plain integer is left unchanged.
     */
    final void refreshLikeState() {
        if (product.islike()) {
            ViewUtils.setTextDrawable(likeButton, DrawableRes.ic_product_liked);
            likeButton.setText("收入心愿单");
            // 添加头像框
            User loginUser = BtApp.getAppSettings().getUser();
            for (int i = 0; i < productInfo.getLikes_list().size(); i++) {
                Author author = productInfo.getLikes_list().get(i);
                if (loginUser.getUser_id().equals(author.getUser_id())) {
                }
            }
            Author author = new Author();
            author.setAvatar(loginUser.getAvatar());
            author.setUsername(loginUser.getNickname());
            author.setNickname(loginUser.getNickname());
            author.setUser_id(loginUser.getUser_id());
            author.setDatestr("刚刚");
            // Inserted at index 0 so the current user appears first among the likers in the
            // header.
            productInfo.getLikes_list().add(0, author);

            try {
                int oldLikes = Integer.parseInt(productInfo.getLikes());
                oldLikes++;
                productInfo.setLikes(oldLikes + "");
            } catch (Exception e) {
            }
        } else {
            ViewUtils.setTextDrawable(likeButton, DrawableRes.ic_product_like);
            likeButton.setText("喜欢");
            // 移除头像框
            User loginUser = BtApp.getAppSettings().getUser();
            Iterator<Author> it = productInfo.getLikes_list().iterator();
            while (it.hasNext()) {
                Author author = it.next();
                if (loginUser.getUser_id().equals(author.getUser_id())) {
                    it.remove();
                }
            }

            try {
                int oldLikes = Integer.parseInt(productInfo.getLikes());
                oldLikes--;
                productInfo.setLikes(oldLikes + "");
            } catch (Exception e) {
            }
        }
        // The header reads likes_list and likes from productInfo, so it must be refreshed after
        // these edits.
        refreshHeader();
    }

    private void refreshHeader() {
        productHeader.setProductInfo(productInfo);
    }

    /**
     * 返回图标
     */
    private ImageView createLeftHeaderIcon() {
        // Two icons stacked in one frame: the background image added first sits below the back
        // arrow. The lower image is returned so initTitleView can pass it to TitleAlphaView, and
        // the whole frame takes the close click.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        ImageView bgImageView = new ImageView(getActivity());
        ImageView fgImageView = new ImageView(getActivity());
        bgImageView.setScaleType(ImageView.ScaleType.CENTER);
        fgImageView.setScaleType(ImageView.ScaleType.CENTER);
        bgImageView.setImageResource(DrawableRes.ic_title_back);
        ViewUtils.showWord(bgImageView, "返回");
        fgImageView.setImageResource(DrawableRes.bg_title_icon);
        frameLayout.addView(fgImageView);
        frameLayout.addView(bgImageView);
        addTitleLeftView(frameLayout);
        frameLayout.setOnClickListener(new CloseClickListener(this));
        return fgImageView;
    }

    /**
     * 分享图标
     */
    private ImageView createRightHeaderIcon() {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        ImageView bgImageView = new ImageView(getActivity());
        ImageView fgImageView = new ImageView(getActivity());
        bgImageView.setScaleType(ImageView.ScaleType.CENTER);
        fgImageView.setScaleType(ImageView.ScaleType.CENTER);
        bgImageView.setImageResource(DrawableRes.ic_title_share);
        ViewUtils.showWord(bgImageView, "分享");
        fgImageView.setImageResource(DrawableRes.bg_title_icon);
        frameLayout.addView(fgImageView);
        frameLayout.addView(bgImageView);
        addTitleRightView(frameLayout);
        frameLayout.setOnClickListener(new ShareClickListener(this));
        return fgImageView;
    }

    /**
     * 计算出热门评论的数量
     */
    private int countHotComments(List<CommentItem> commentItems) {
        // Counts hot comments anywhere in the list but stops once the count passes 2, so the
        // result is 0 to 3; with five hot comments the loop breaks at 3. The count tells the
        // adapter where to put the hot-comment split row.
        int hotCommentsCountTem = 0;
        for (int i = 0; i < commentItems.size(); i++) {
            if (commentItems.get(i).is_hot()) {
                ++hotCommentsCountTem;
                if (hotCommentsCountTem > 2) {
                    break;
                }
            }
        }
        return hotCommentsCountTem;
    }

    /**
     * On success reads the created folder as an EditBoxId, copies its id and title into a Folder
     * and saves the pending collectItem there. Any exception, such as null data or no dialog, is
     * swallowed.
     */
    private void onFolderResult(int resultCode, Intent data) {
        // 收藏夹选中
        if (resultCode == Activity.RESULT_OK) {
            try {
                EditBoxId result = (EditBoxId) data.getSerializableExtra("result");
                if (result != null) {// folder add success
                    Folder f = new Folder();
                    f.setBox_id(result.getBox_id() + "");
                    f.setTitle(result.getTitle());
                    saveToFolder(f, collectItem);
                }
                collectDialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Chooses the handler by the row's model type; commodity and title rows match no branch and
     * are ignored.
     */
    private void onItemClick(int position, View v) {
        BaseProductType p = adapter.getProductType(position);
        if (p instanceof CommentItem) {
            // comment item
            onCommentViewClick(position, v, (CommentItem) p);
        } else if (p instanceof MoreComment) {
            onMoreCommentClick(v, (MoreComment) p);
        } else if (p instanceof Topics) {
            onTopicClick(v, (Topics) p);
            trackEventWithLabel("CLICK_PRODUCT_DETAIL_RELATED_PRODUCT", position + "");
        } else if (p instanceof Products) {
            onProductsClick(v, (Products) p);
            trackEventWithLabel("CLICK_PRODUCT_DETAIL_RELATED_SUBJECT", position + "");
        }
    }

    /**
     * A null label is passed, so only the text is placed on the clipboard.
     */
    void copyToClipboard(String content) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtil.show("复制成功");
    }

    /**
     * Builds the posted comment locally from the current user instead of reloading, and returns
     * early if the page has not loaded yet.
     */
    private void onCommentResult(int resultCode, Intent data) {
        // index =0,no hotcomments
        if (productInfo == null || adapter == null || product == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            EditId result = (EditId) data.getSerializableExtra("result");
            if (result != null) {// comment add

                CommentItem c = new CommentItem();
                c.setConent(data.getStringExtra("content"));
                c.setId(result.getId());
                c.setUser_id(BtApp.getAppSettings().getUser().getUser_id());
                c.setNickname(BtApp.getAppSettings().getUser().getNickname());
                c.setAvatar(BtApp.getAppSettings().getUser().getAvatar());
                c.setDatestr("刚刚");

                // A pending reply target becomes the new comment's @ user and is cleared, so the
                // next comment is not also treated as a reply.
                if (replyTarget != null) {// 回复
                                          // 生成一个Author对象给c
                    Author author = new Author();
                    author.setNickname(replyTarget.getNickname());
                    author.setUser_id(replyTarget.getUser_id());
                    c.setAt_user(author);
                    replyTarget = null;
                }
                c.setIs_hot(false);

                // The product's comment count is a string, parsed and written back one higher.
                try {
                    int oldComments = NumberUtils.parseInt(product.getComments(), 0);
                    oldComments++;
                    product.setComments(oldComments + "");
                } catch (Exception e) {
                }
                productInfo.setConent(data.getStringExtra("content"));
                // With no hot split (index 0) the comment goes to the top; otherwise it goes just
                // after the split row, e.g. a split at 3 puts it at 4.
                int index = 0;
                if (adapter.getHotCommentIndex() == 0) {
                    index = 0;
                } else {
                    index = adapter.getHotCommentIndex() + 1;
                }
                adapter.addComment(c, index);
                if (DebugLog.isEnabled()) {
                    DebugLog.debug("hot split : " + adapter.getHotCommentIndex());
                }
                adapter.notifyDataSetChanged();
                try {
                    product.setIscomments(true);
                } catch (Exception e) {
                }
            }
        }
    }



    /**
     * Built once from the product's description, share URL, title and first picture; later calls
     * reuse that dialog and only show it if it is not already visible.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = DialogFactory.createShareDialog(getActivity(), ShareDialog.TYPE_WEB,
                    new DismissDialogListener(this));
            shareDialog.setReportChannel("2");
            shareDialog.setShareContent(product.getDesc());
            shareDialog.setShareUrl(product.getShare_url());
            shareDialog.setShareTitle(product.getTitle());
            if (!CollectionUtils.isEmpty(product.getPic())) {
                shareDialog.setShareImageUrl(product.getPic().get(0).getPic());
            }
            shareDialog.setReportUrl(product.getId());
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected RequestSpec buildPageRequest(int page, int pageSize) {
        // Page 0 asks for the whole product info; every later page asks only for comments with the
        // same page size.
        if (page == 0) {// load first_page
            // info request
            return new RequestSpec(ProductApi.newProductInfo(productId, page, pageSize),
                    ProductInfo.class);
        } else {// load comments
            return new RequestSpec(ProductApi.newComments(productId, page, pageSize),
                    CommentItem.class);
        }
    }

    @Override
    protected HttpCallback<?> createCallback(RequestSpec requestParams) {
        // One comment-list callback serves every request spec, including page 0.
        return new CommentListCallback(this, CommentItem.class);
    }

    @Override
    public void onItemViewClick(int position, View v) {
        onItemClick(position, v);
    }

    /**
     * 用户点赞评论
     */
    public void praiseComment(CommentItem c, View v) {
        User loginUser = BtApp.getAppSettings().getUser();
        executeHttpTask(3,
                UserApi.praiseComment(loginUser.getAccess_token(), c.getId(), ((c.is_praise()) ? 1
                        : 0) + ""), new CommentPraiseCallback(this, Result.class, c, v));
    }

    @Override
    public void onLikeStateChanged(LikeState like) {
        if (adapter != null) {
            adapter.updateLikes(like);
        }
        if (like == null) {
            return;
        }
        if (product != null && like.getId().equals(productId)) {// 本帖子收藏状态改变
            product.setIslike(like.islike());
            product.setLikes(like.getLikes());
            refreshLikeState();
        }
    }

    /**
     * A full page means more may follow: with page size 20, 20 returned comments keep load-more
     * on, 7 turn it off. The current page advances either way.
     */
    public void onCommentsLoaded(List<CommentItem> commentItems) {
        if (!CollectionUtils.isEmpty(commentItems)) {
            adapter.appendComments(commentItems);
        }
        boolean hasMoreComment = CollectionUtils.size(commentItems) >= getPageSize()
                ? true : false;
        adapter.getMoreComment().setHasMoreComment(hasMoreComment);
        setLoadMoreEnabled(hasMoreComment);
        adapter.notifyDataSetChanged();
        setCurrentPage(getCurrentPage() + 1);
        getXListView().stopLoadMore();
    }

    @Override
    protected boolean invalidateContent(ProductInfo bean) {
        getListData(bean);
        return (bean != null);
    }

    @Override
    protected List<?> getListData(ProductInfo h) {
        this.productInfo = h;
        if (h != null) {
            product = h.getProduct();
            product.setIslike(h.islike());
            // 评论列表
            if (!CollectionUtils.isEmpty(h.getComment_list())) {
                adapter.prependComments(h.getComment_list());
                int hotCommentsCount = countHotComments(h.getComment_list());
                if (hotCommentsCount != 0) {
                    adapter.addHotCommentSplit(new HotCommentSplit(), hotCommentsCount);
                }
                adapter.notifyDataSetChanged();
                MoreComment moreComment = new MoreComment();
                // A short first page means all comments are already shown, so the more-comment row
                // starts without a load-more state.
                if (h.getComment_list().size() < getPageSize()) {
                    moreComment.setHasMoreComment(false);
                } else {
                    moreComment.setHasMoreComment(true);
                }
                adapter.setMoreComment(moreComment);
            }

            // header
            productHeader.setProductInfo(h);

            // item title
            if (!CollectionUtils.isEmpty(h.getCommodity())) {
                adapter.addItemTitle(new ItemTitle("物品详情"));
                adapter.addCommodities(h.getCommodity());
            }
            // 刷新喜欢按钮
            updateLikeButton();
            // 获取相关列表
            requestRelativeProducts();
        }
        // The comment list is returned as the list data for the frame, or null when nothing
        // loaded.
        return h == null ? null : h.getComment_list();
    }

    @Override
    protected void initData() {
        // Reads the product id from the fragment arguments, so callers must supply it under
        // "productId".
        productId = getArguments().getString("productId");
        adapter = new ProductInfoListAdapter();
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    protected void initTitleView() {
        TextView title = addTitleMiddleTextView("物品详情");
        FontManager.applyTypeface(title);
        ImageView leftExt = createLeftHeaderIcon();
        ImageView rightExt = createRightHeaderIcon();
        title.setTag(1);
        leftExt.setTag(2);
        rightExt.setTag(2);
        header = new TitleAlphaView(getActivity(), getTitleBar(), false, title, leftExt, rightExt);
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initContentView() {
        // Pull-to-refresh stays off; load-more is switched on only by onCommentsLoaded when a full
        // page arrives.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        productHeader = new ProductInfoHeaderView(getActivity());
        getXListView().addHeaderView(productHeader.getContentView());
        productHeader.setPageListener(new ProductInfoPageClickListener(this));
        getXListView().setAdapter(adapter);
        getXListView().setOnScrollListener(scrollListener);

        flyImageView = new TipView(getActivity());
        FrameLayout.LayoutParams flyImageLp = LayoutFactory.createFrameMatchWrapParams();
        // The fly-in tip is placed below the title section so it does not cover the header.
        flyImageLp.topMargin = getExDecorView().getSectionHeight();
        getExDecorView().addView(flyImageView.getContentView(), flyImageLp);

        // bottom bar
        initBottomBar();

        // An empty 36dp footer leaves room under the last row.
        emptyView = new View(getActivity());
        emptyView.setMinimumHeight(DensityUtils.dp2px(36.0F));
        getXListView().addCustomFooterView(emptyView);
        ViewUtils.hideView(bottomView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        executeFrameRefresh(new Object[0]);
        // Registration here pairs with unregistering in onDestroy.
        LikeNotifier.getInstance().register(this);
    }

    public final int VIEW_TYPE_PRODUCT = 1;
    public final int VIEW_TYPE_COMMENT = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a new comment, 2 a new folder; other codes are ignored.
        switch (requestCode) {
            case 1:
                // 评论回复了
                onCommentResult(resultCode, data);
                break;
            case 2:
                // 收藏夹选中
                onFolderResult(resultCode, data);
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_like) {
            // 喜欢
            onLikeClick();
        } else if (v.getId() == ViewIds.tv_comment) {
            // add comment
            onCommentClick();
        } else if (v.getId() == ViewIds.tv_buy) {
            onBuyClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LikeNotifier.getInstance().unregister(this);
    }

    @Override
    protected void showContent() {
        super.showContent();
        ViewUtils.showView(bottomView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The header's automatic scrolling stops while the fragment is hidden and resumes when
        // shown.
        if (hidden) {
            productHeader.stopAutoScroll();
        } else {
            productHeader.startAutoScroll();
        }
    }
}
