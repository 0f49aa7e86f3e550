package com.valrabex.bt.adapter.community;

import android.view.View;

class ProductClickListener2 implements View.OnClickListener {

    final CommentItemHolder holder;

    ProductClickListener2(CommentItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.onItemViewClick(holder.position, v);
    }

}
