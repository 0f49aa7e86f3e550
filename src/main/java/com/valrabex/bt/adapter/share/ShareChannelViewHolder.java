/*
 * Holder for one row of four share channel cells. initConvertView finds the four text views and
 * gives each its own slot listener. bindData computes the row's four flat channel indices and
 * stores them in index0..index3 for the listeners to read. It then shows or hides each cell
 * through bindChannel.
 */
package com.valrabex.bt.adapter.share;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.share.ShareChannel;

/*********************************************************************************************
 * 
 * 分享渠道单元Holder
 *
 */
final class ShareChannelViewHolder extends ExViewHolderBase {

    final ShareChannelAdapter adapter;
    
    /**
     * Flat indices into the adapter's channel list for the four cells, rewritten on each bind; on
     * the last row they may point past the end of the list.
     */
    int index0, index1, index2, index3;
    private TextView channelView0, channelView1, channelView2, channelView3;
    
    ShareChannelViewHolder(ShareChannelAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public int getLayoutId() {
        return LayoutIds.shareChannelRow;
    }
    
    @Override
    public void initConvertView(View convertView) {
        channelView0 = (TextView) convertView.findViewById(ViewIds.shareChannel0);
        channelView0.setOnClickListener(new ShareChannelSlot0ClickListener(this));
        channelView1 = (TextView) convertView.findViewById(ViewIds.shareChannel1);
        channelView1.setOnClickListener(new ShareChannelSlot1ClickListener(this));
        channelView2 = (TextView) convertView.findViewById(ViewIds.shareChannel2);
        channelView2.setOnClickListener(new ShareChannelSlot2ClickListener(this));
        channelView3 = (TextView) convertView.findViewById(ViewIds.shareChannel3);
        channelView3.setOnClickListener(new ShareChannelSlot3ClickListener(this));
    }
    
    @Override
    public void bindData() {
        // Row position maps to channel indices position*4 through position*4+3; with 9 channels,
        // row 2 covers 8..11 and only index 8 exists, so cells 1 to 3 get null and are hidden.
        index0 = position * 4;
        ShareChannel channel0 = adapter.checkPosition(index0) ? adapter.getItem(index0) : null;
        bindChannel(channel0, channelView0);
        
        index1 = position * 4 + 1;
        ShareChannel channel1 = adapter.checkPosition(index1) ? adapter.getItem(index1) : null;
        bindChannel(channel1, channelView1);
        
        index2 = position * 4 + 2;
        ShareChannel channel2 = adapter.checkPosition(index2) ? adapter.getItem(index2) : null;
        bindChannel(channel2, channelView2);
        
        index3 = position * 4 + 3;
        ShareChannel channel3 = adapter.checkPosition(index3) ? adapter.getItem(index3) : null;
        bindChannel(channel3, channelView3);
    }
    
    private void bindChannel(ShareChannel channel, TextView channelView) {
        // An empty slot is hidden and its icon and text are cleared, so a recycled view shows
        // nothing from an earlier channel.
        if (channel == null) {
            ViewUtils.hideView(channelView);
            channelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            channelView.setText("");
        } else {
            // The channel's icon resource is drawn above the text, and the view is shown only
            // after the icon and text are set.
            channelView.setCompoundDrawablesWithIntrinsicBounds(null,
                    channelView.getContext().getResources().getDrawable(channel.getIconRes()), null, null);
            channelView.setText(channel.getName());
            ViewUtils.showView(channelView);
        }
        
    }
}
