/*
 * Fills one row of a topic list from the adapter's item at this holder's position, showing a cover
 * image sized to the screen width, the title, the like count and a status badge. The holder is
 * also the row's click listener and passes clicks back to the adapter.
 */
package com.valrabex.bt.adapter.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.topic.Topic;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;

/*********************************************************************************************
 * 
 * Topic列表项Holder
 *
 */
final class TopicItemViewHolder extends ExViewHolderBase implements View.OnClickListener {
    
    /**
     * Shared adapter that supplies the topics and the start time that decides the "new" badge.
     */
    final TimedTopicListAdapter adapter;
	
	private AsyncImageView cover;
	private TextView title;
	private TextView likeCount;
	
	private ImageView badge;
	
    TopicItemViewHolder(TimedTopicListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
	public int getLayoutId() {
		return LayoutIds.topicListItem;
	}
	
	@Override
	public void initConvertView(View convertView) {
		// The whole row is the click target, so onClick gets the row view unless child views take
		// the click.
		convertView.setOnClickListener(this);
		
		cover = (AsyncImageView) convertView.findViewById(ViewIds.topicCover);
		cover.getLayoutParams().width = Codes.screenWidth;
		// Height is a fixed fraction of the width; a 1080-pixel width gives a height of 576.
		cover.getLayoutParams().height = (int) (Codes.screenWidth * 0.53333333333333333333333333333333f);
		badge = (ImageView) convertView.findViewById(ViewIds.badge);
		title = (TextView) convertView.findViewById(ViewIds.topicTitle);
		likeCount = (TextView) convertView.findViewById(ViewIds.topicLikeCount);
	}

	@Override
	public void bindData() {
	    Topic topic = (Topic)adapter.getItem(position);
		cover.loadImage(topic.getPic(),
               ThemeUtils.getResourceId(cover.getContext().getTheme(), AttrRes.topicDefaultPic));// 缺省图
		title.setText(topic.getTitle());// 标题
		likeCount.setText(topic.getLikes());// 喜欢数
		
		// Badge priority: liked shows the liked badge; otherwise a topic updated at or after the
		// adapter's start time shows the new badge until it is read locally; anything else hides
		// the badge.
		if (topic.islike()){
		    ViewUtils.showImage(badge, DrawableRes.badgeLiked);
		} else if (topic.getUpdate_time() >= adapter.startTimeSeconds){
			if (topic.isLocalRead()){
			    ViewUtils.hideView(badge);
			} else {
				ViewUtils.showImage(badge, DrawableRes.badgeNew);
			}
		} else {
		    ViewUtils.hideView(badge);
		}
	}

	@Override
	public void onClick(View v) {
	    // Reports this row's position and the clicked view to the adapter.
	    adapter.onItemViewClick(position, v);
	}
    
}
