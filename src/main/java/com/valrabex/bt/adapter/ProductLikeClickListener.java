/*
 * Forwards a click on a product's like view to the adapter, with the holder's position and the
 * clicked view.
 */
package com.valrabex.bt.adapter;

import android.view.View;

/**
 * 喜欢点击监听
 */
class ProductLikeClickListener implements View.OnClickListener
{
	final ProductViewHolder holder;

	ProductLikeClickListener(ProductViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
