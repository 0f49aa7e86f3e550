/*
 * Adapter over Author items; createViewHolder returns an AuthorViewHolder bound to this adapter,
 * whatever the layout type.
 */
package com.valrabex.bt.adapter.category;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.Author;

public class AuthorAdapter extends ExAdapter<Author> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new AuthorViewHolder(this);
    }

}
