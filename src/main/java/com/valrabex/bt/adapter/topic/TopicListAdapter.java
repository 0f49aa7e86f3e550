/*
 * Base for topic list adapters that patches single fields of items already in the list when a
 * topic changes elsewhere, and reports the update time of the last item. Both update methods
 * search by id, change the matching item in place and refresh the list.
 */
package com.valrabex.bt.adapter.topic;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.topic.Topic;

import java.util.List;

public abstract class TopicListAdapter<T extends Topic> extends ExAdapter<T> {
    
    /**
     * 更新某Item的Read字段
     */
    public void updateLocalRead(Topic topic) {
        if (topic == null || CollectionUtils.isEmpty(getData())) {
            return;
        }
        
        List<T> items = getData();
        int itemCount = items.size();
        
        // Linear search by id; only the first match is changed, and notifyDataSetChanged is called
        // only when a match is found.
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            Topic oldTopic = items.get(itemIndex);
            if (oldTopic.getId().equals(topic.getId())) {
                oldTopic.setLocalRead(topic.isLocalRead());
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 更新某Item的赞结果
     */
    public void updateLike(Topic topic) {
        if (topic == null || CollectionUtils.isEmpty(getData())) {
            return;
        }
        
        List<T> items = getData();
        int itemCount = items.size();
        
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            Topic oldTopic = items.get(itemIndex);
            if (oldTopic.getId().equals(topic.getId())) {
                oldTopic.setIslike(topic.islike());
                notifyDataSetChanged();
                return;
            }
        }
    }
    
    /**
     * 取最后一条记录的时间
     */
    public String getLastUpdateTime() {
        // An empty list or a null last item yields the empty string; otherwise the result is the
        // last item's update time as text.
        String updateTime = "";
        List<T> topics = getData();
        if (CollectionUtils.isEmpty(topics)) {
            return updateTime;
        }
        Topic lastTopic = topics.get(topics.size() - 1);
        return lastTopic == null ? updateTime : String.valueOf(lastTopic.getUpdate_time());
    }
    
}
