/*
 * Topic list adapter that records a start time in seconds when it is built and uses
 * TopicItemViewHolder for every row.
 */
package com.valrabex.bt.adapter.topic;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.bean.topic.Topic;
import com.valrabex.bt.callback.Codes;

/*********************************************************************************************
 * 
 * 带时间的Topic列表适配器
 *
 */
public class TimedTopicListAdapter<T extends Topic> extends TopicListAdapter<T> implements Codes {
    
    long startTimeSeconds;
    
    public TimedTopicListAdapter() {
        super();
        this.startTimeSeconds = BtApp.getAppSettings().getVersionUpdateTime();
        // When the app settings give no positive update time, the current clock in milliseconds is
        // used; either value is then divided by 1000, e.g. 1500000000000 becomes 1500000000.
        if (startTimeSeconds <= 0) {
            this.startTimeSeconds = System.currentTimeMillis();
        }
        // 毫秒转秒
        this.startTimeSeconds /= 1000L;
    }
    
    @Override
    protected ExViewHolder createViewHolder(int viewType) {
        return new TopicItemViewHolder(this);
    }
    
}
