/*
 * Adapter of topics shown through TopicHolder, kept in step with a topic's like state: unliking
 * removes the entry, liking adds one at the top.
 */
package com.valrabex.bt.adapter.feed;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.pesonal.PersonalTopic;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.callback.Codes;

public class TopicAdapter extends ExAdapter<PersonalTopic> implements Codes {
	
	@Override
	protected ExViewHolder createViewHolder(int viewType) {
		return new TopicHolder(this);
	}
	
	public void updateFavorite(TopicInfo data) {
		// Removes only the first entry whose id matches; with no match the list is left unchanged.
		if (!data.islike()) {
			for (int i = 0; i < getCount(); i++) {
				PersonalTopic topic = getItem(i);
				if (topic.getId().equals(data.getId())) {
					removeItem(i);
					notifyDataSetChanged();
					break;
				}
			}
		} else {
			// 添加进去
			PersonalTopic topic = new PersonalTopic();
			topic.setId(data.getId());
			topic.setObject_id(data.getId());
			topic.setTitle(data.getTitle());
			topic.setDatestr("刚刚");
			topic.setPic(data.getPic());
			topic.setTitle(data.getTitle());
			addItem(0, topic);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return super.getCount();
	}
}
