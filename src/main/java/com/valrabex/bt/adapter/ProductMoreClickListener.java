/*
 * Forwards a click on a product's more view to the adapter, with the holder's position and the
 * clicked view.
 */
package com.valrabex.bt.adapter;

import android.view.View;

/**
 * 更多点击监听
 */
class ProductMoreClickListener implements View.OnClickListener
{
	final ProductViewHolder holder;

	ProductMoreClickListener(ProductViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
