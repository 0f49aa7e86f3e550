/*
 * Lists comments, creating one CommentItemHolder per row; each holder reaches back to this adapter
 * for its click listener.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.Comments;

public class CommentListAdapter extends ExAdapter<Comments> {

    /**
     * Package-private so holders and spans read it at click time.
     */
    CommentClickListener listener;

    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new CommentItemHolder(this);
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

}
