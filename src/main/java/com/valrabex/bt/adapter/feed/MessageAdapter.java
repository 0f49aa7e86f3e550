/*
 * Adapter over Message items that creates a MessageViewHolder, bound to this adapter, for every
 * layout type.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.Message;

public class MessageAdapter extends ExAdapter<Message> {

    @Override protected ExViewHolder createViewHolder(int layoutType) {
        return new MessageViewHolder(this);
    }
}
