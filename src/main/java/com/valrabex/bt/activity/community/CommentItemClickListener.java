/*
 * Routes taps inside a comment row of the post detail screen by the id of the tapped child view:
 * profile links, a linked product, or a login-gated action menu for the row itself.
 * showCommentMenu picks the menu labels by comparing the signed-in user with the comment's author.
 * It hands them to a CommentMenuListener, which later matches the chosen label text.
 */
package com.valrabex.bt.activity.community;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.helper.TradeHelper;

class CommentItemClickListener implements OnItemViewClickListener {

    final PostInfoAct$PostInfoFra fragment;

    CommentItemClickListener(PostInfoAct$PostInfoFra fra) {
        fragment = fra;
    }

    @Override
    public void onItemViewClick(int position, View view) {
        // The list position is mapped to its Comments entry through the fragment's comment adapter
        // before any view id is tested.
        Comments info = (Comments) fragment.commentAdapter
                .getItem(position);
        if (view.getId() == ViewIds.comment_nickname
                || view.getId() == ViewIds.avatar) {
            OtherPersonalAct.start(fragment.getActivity(), info.getUser_id(),
                    info.getUsername(), info.getAvatar());
        } else if (view.getId() == ViewIds.comment_content) {
            // Tapping the comment text opens the profile of the user the comment is addressed to
            // (getAt_user), not of its author.
            OtherPersonalAct.start(fragment.getActivity(),
                    info.getAt_user().getUser_id(), info.getAt_user()
                    .getNickname(), info.getAt_user().getAvatar());
        } else if (view.getId() == ViewIds.product_layout) {
            Product product = info.getProduct();
            // A tap on the product area does nothing when the comment carries no product.
            if (product != null) {
                fragment.trackEvent("CLICK_COMMUNITY_POST_DETAIL_COMMENT_PRODUCT");
                TradeHelper.openProductBuy(
                        fragment.getActivity(), product.getTitle(),
                        product.getItem_id(), product.getId(),
                        product.getUrl(), product.getPlatform());
            }
        } else {
            // Any other view id, including the row itself, falls through to the action menu.
            showCommentMenu(position, info);
        }
    }

    private void showCommentMenu(int position, Comments info) {
        // When no one is signed in, the user is sent to login and no menu is shown.
        if (!LoginChecker.isLoggedIn()) {
            Login.startLogin(fragment.getActivity());
            return;
        }
        // 要显示的菜单文本
        String[] labels;
        // Own comment gets copy and delete, anyone else's gets reply and copy, and both end with
        // cancel. CommentMenuListener compares these exact strings, so a changed label here needs
        // the same change there.
        if (BtApp.getAppSettings().getUser()
                .getUser_id().equals(info.getUser_id())) {
            fragment.trackEvent("click_EditComment");
            labels = new String[]{"复制", "删除", "取消"};
        } else {
            labels = new String[]{"回复", "复制", "取消"};
        }
        TextListDialog dialog = DialogFactory
                .createChoiceDialog(fragment.getActivity(),
                        labels);
        // The dialog is passed in so the listener can dismiss it after any choice.
        dialog.setItemClickListener(new CommentMenuListener(this,
                info, dialog, position));
    }
}
