package com.valrabex.bt.adapter.community;

import com.rentalor.view.OnTagClickListener;
import com.valrabex.bt.bean.community.Tag;

import java.util.List;

class TagSelectListener implements OnTagClickListener {

    final PostItemHolder holder;
    final List tags;

    TagSelectListener(PostItemHolder holder, List tags) {
        this.holder = holder;
        this.tags = tags;
    }

    @Override
    public void onTagClick(String name) {
        String id = "";
        for (int t = 0; t < tags.size(); t++) {
            Tag tag = (Tag) tags.get(t);
            if (name.equals(tag.getName())) {
                id = tag.getId();
                break;
            }
        }
        if (holder.postAdapter.listener != null) {
            holder.postAdapter.listener.onTagClick(id, name);
        }
    }
}
