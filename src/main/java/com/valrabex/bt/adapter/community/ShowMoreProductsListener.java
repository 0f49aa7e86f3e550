/*
 * Toggles a post's product list between collapsed and fully shown. The expanded state is kept on
 * the PostInfo as localShowAllProduct rather than on the reused view. Each click changes the
 * label, arrow, visible products and flag together.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;

import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.bean.community.post.PostInfo;

class ShowMoreProductsListener implements View.OnClickListener {

    final PostItemHolder holder;

    ShowMoreProductsListener(PostItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by the holder's position at click time, so that position must
        // match the bound item.
        PostInfo postInfo = holder.postAdapter.getItem(holder.position);

        if (postInfo.isLocalShowAllProduct()) {
            holder.showMoreText.setText("查看更多购买链接");
            ViewUtils.setDrawableRight(holder.showMoreText, DrawableRes.ic_arrow_down);
            holder.collapseProducts();
            postInfo.setLocalShowAllProduct(false);
        } else {
            holder.showMoreText.setText("收起");
            ViewUtils.setDrawableRight(holder.showMoreText, DrawableRes.ic_arrow_up);
            holder.showAllProducts();
            postInfo.setLocalShowAllProduct(true);
        }
    }
}
