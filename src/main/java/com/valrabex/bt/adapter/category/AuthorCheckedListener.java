/*
 * Toggle listener that writes a follow button's checked state into the Author at its holder's
 * position, then redraws the list.
 */
package com.valrabex.bt.adapter.category;

import android.widget.CompoundButton;

import com.valrabex.bt.bean.community.Author;

class AuthorCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final AuthorViewHolder holder;

    AuthorCheckedListener(AuthorViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is read when the toggle changes, so a recycled holder updates the item it
        // is currently bound to.
        Author author = holder.adapter.getItem(holder.position);
        author.setIsCheck(isChecked);
        holder.adapter.notifyDataSetChanged();
    }
}
