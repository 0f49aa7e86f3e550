/*
 * Forwards a click on a product's comment view to the adapter's onItemViewClick, with the holder's
 * position and the view.
 */
package com.valrabex.bt.adapter;

import android.view.View;

/**
 * 产品评论点击监听
 */
class ProductCommentClickListener implements View.OnClickListener
{
	final ProductViewHolder holder;

	ProductCommentClickListener(ProductViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
