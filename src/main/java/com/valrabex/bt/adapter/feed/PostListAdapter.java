/*
 * Adapter whose rows hold up to two posts through PostRowHolder, and which keeps its list in step
 * with a post's collect state.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;

public class PostListAdapter extends ExAdapter<PostInfo> implements Codes {

    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new PostRowHolder(this);
    }
    
    /**
     * A null argument does nothing.
     */
    public void updateCollect(PostInfo data) {
        // 收藏变化
        if (data != null) {
            // Uncollected removes the first item with the same id; collected inserts
            // data.deepClone() at index 0.
            if (!data.getDynamic().is_collect()) {
                // Bounded by super.getCount(), the item count, not this class's row count.
                for (int i = 0; i < super.getCount(); i++) {
                    PostInfo item = getItem(i);
                    if (item.getId().equals(data.getId())) {
                        removeItem(i);
                        notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // 添加进去
                addItem(0, data.deepClone());
                notifyDataSetChanged();
            }
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount() {
        // 5 posts give (5+1)/2 = 3 rows.
        return (super.getCount() + 1) / 2;
    }
}
