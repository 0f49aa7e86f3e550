/*
 * Applies a successful "cancel like" to a shared LikeState and asks ProductInfoFra to redraw. It
 * marks the like as off, decrements the string like count and raises the global collectChanged
 * flag. Failures only show a toast.
 */
package com.valrabex.bt.activity.product;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.lib.http.HttpCallback;

class ProductInfoCancelLikeCallback extends HttpCallback<Result> {

    final ProductInfoFra fragment;
    final String likeType;
    final LikeState state;

    ProductInfoCancelLikeCallback(ProductInfoFra fragment, Class<Result> type, String likeType, LikeState likeState) {
        super(type);
        this.fragment = fragment;
        this.likeType = likeType;
        state = likeState;
    }

    @Override
    public void onTaskFailed(int errorCode, String msg) {
        ToastUtil.show("网络异常");
    }

    @Override
    public void onTaskResult(Result result) {
        try {
            if ("2".equals(likeType)) {
                state.setIslike(false);
            } else {
                state.setIslike(false);
            }
            // The count is stored as text, so "12" becomes "11". A count that does not parse
            // throws, and the catch absorbs it; collectChanged is then left unset, though the like
            // flag is already off.
            state.setLikes("" + (Integer.parseInt(state.getLikes()) - 1));
            AppState.collectChanged = true;
        } catch (Exception e) {
        }
        // Runs whether or not the update above succeeded.
        fragment.refreshLikeState();
    }
}
