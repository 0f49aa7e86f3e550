/*
 * Adapter that lays share channels out four per row. The backing list holds channels, but the list
 * sees rows, and each row holder picks out its own four channels.
 */
package com.valrabex.bt.adapter.share;

import com.rentalor.adapter.ExViewHolder;
import com.rentalor.adapter.ExAdapter;
import com.valrabex.bt.bean.share.ShareChannel;

import java.util.List;

/*********************************************************************************************
 * 
 * 分享渠道适配器
 *
 */
public class ShareChannelAdapter extends ExAdapter<ShareChannel> {
    
    public ShareChannelAdapter(List<ShareChannel> channels) {
        super.setData(channels);
    }
    
    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new ShareChannelViewHolder(this);
    }
    
    // 每行显示4个渠道，返回行数
    @Override
    public int getCount() {
        int channelCount = super.getCount();
        // Rounds up, e.g. 9 channels give (9+3)/4 = 3 rows; an empty list gives 0.
        return channelCount > 0 ? (channelCount + 4 -1) / 4 : 0;
    }
    
    @Override
    public boolean checkPosition(int position) {
        int channelCount = super.getCount();
        // Bounds are checked against the channel count, not the row count, because holders pass
        // flat channel indices.
        return position >= 0 && position < channelCount;
    }
    
}
