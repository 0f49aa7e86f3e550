/*
 * Adapter that builds a PostPairHolder per row; getCount reports rows of two posts, not posts.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;

public class PostPairAdapter extends ExAdapter<PostInfo> implements Codes {

    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new PostPairHolder(this);
    }
    
    public int getCount() {
        // Rounds up, so 3 posts give (3+1)/2 = 2 rows.
        return (super.getCount() + 1) / 2;
    }
}
