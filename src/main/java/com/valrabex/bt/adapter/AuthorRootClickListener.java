/*
 * Forwards clicks on an author's root view to its holder's adapter, passing the holder's position
 * and the clicked view.
 */
package com.valrabex.bt.adapter;

import android.view.View;

class AuthorRootClickListener implements View.OnClickListener
{
	final AuthorViewHolder holder;

	AuthorRootClickListener(AuthorViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
