/*
 * Handles the reply to removing liked products from a folder in ProductLikesFragment. Success
 * lowers the folder count, drops the matching products from the list, refreshes the title label
 * and sets the global likes-changed flag.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class ProductLikesCallback extends HttpCallback<Result>
{
    final ProductLikesFragment fragment;
    /**
     * position is subtracted from the folder count on success, so it serves as the number of items
     * removed.
     */
    final int position;
    /**
     * folderName is handed to removeProductsById to pick which products are dropped.
     */
    final String folderName;

    ProductLikesCallback(ProductLikesFragment likeFragment, Class<Result> cls, int position, String folderName)
    {
        super(cls);
        this.fragment = likeFragment;
        this.position = position;
        this.folderName = folderName;

    }

    @Override
    public void onTaskFailed(int code, String message)
    {
        ToastUtil.show("");
    }

    @Override
    public void onTaskResult(Result bt)
    {
        // The count string is parsed with 0 as fallback; for example, count "12" with position 3
        // becomes "9".
        fragment.folder.setCount(NumberUtils.parseInt(fragment.folder.getCount(), 0) - position + "");
        // 处理集合
        fragment.removeProductsById(folderName);
        // The label is only updated when the fragment has one.
        if (fragment.selectedCountView != null)
        {
            fragment.selectedCountView.setText(fragment.folder.getTitle());
        }

        AppState.likesChanged = true;
    }
}
