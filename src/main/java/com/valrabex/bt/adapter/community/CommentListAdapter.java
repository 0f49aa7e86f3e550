package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.a;
import com.rentalor.adapter.h;
import com.valrabex.bt.bean.community.Comments;

public class CommentListAdapter extends a<Comments> {

    CommentClickListener listener;

    @Override
    protected h a(int viewType) {
        return new CommentItemHolder(this);
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

}
