/*
 * Handles item taps in the move-likes list. While pendingFlag is set (selection mode), a tap only
 * recounts the checked items. Otherwise it opens that product's detail page for a result with
 * request code 1.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.bean.pesonal.Product;

/** 收藏夹界面单击事件处理 */
class MoveLikesProductClickListener implements OnItemViewClickListener
{
    final MoveLikesProductAct.MoveLikesProductFra fragment;

    MoveLikesProductClickListener(MoveLikesProductAct.MoveLikesProductFra productfFrament)
    {
        this.fragment = productfFrament;
    }

    @Override
    public void onItemViewClick(int position, View view)
    {
        Product product = fragment.adapter.getItem(position);
        // A null product ends the tap with no action in either mode.
        if (product == null)
        {
            return;
        }

        // 待选择模式下
        if (fragment.pendingFlag)
        {
            fragment.updateCheckedCount();
        }
        else
        {
            ProductInfoAct.startForResult(fragment.getActivity(), product.getId(), 1);
        }
    }
}
