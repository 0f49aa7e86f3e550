package com.valrabex.bt.adapter.feed;

import android.view.View;

class PostTopClickListener implements View.OnClickListener {
    final PostPairHolder holder;

    PostTopClickListener(PostPairHolder postPairHolder) {
        this.holder = postPairHolder;
    }

    public void onClick(View view) {
        this.holder.adapter.onItemViewClick((this.holder.position * 2), view);
    }
}
