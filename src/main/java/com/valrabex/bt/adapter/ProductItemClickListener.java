/*
 * Forwards a click on a product item to the adapter's onItemViewClick, passing the holder's
 * position at click time.
 */
package com.valrabex.bt.adapter;

import android.view.View;

/**
 * 子项点击监听
 */
class ProductItemClickListener implements View.OnClickListener
{
	final ProductViewHolder holder;

	ProductItemClickListener(ProductViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
