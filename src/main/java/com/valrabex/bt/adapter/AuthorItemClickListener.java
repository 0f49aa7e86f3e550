/*
 * Forwards clicks on an author item to its holder's adapter, passing the holder's position.
 */
package com.valrabex.bt.adapter;

import android.view.View;

class AuthorItemClickListener implements View.OnClickListener
{
	final AuthorViewHolder holder;

	AuthorItemClickListener(AuthorViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		// The position is read when the click happens, not when the listener is built.
		holder.adapter.onItemViewClick(holder.position, v);
	}
}
