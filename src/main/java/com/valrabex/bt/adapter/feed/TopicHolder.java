/*
 * Binds one topic per row: a picture with a theme-provided placeholder, the title and the date,
 * plus a row click listener built from this holder. The picture is sized once, when the row view
 * is created.
 */
package com.valrabex.bt.adapter.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.PersonalTopic;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;

final class TopicHolder extends ExViewHolderBase {
	
	final TopicAdapter adapter;
	
	private AsyncImageView image;
	private TextView title, date;
	
	/**
	 * Picture height, computed once per holder; zero means it has not been computed yet.
	 */
	private int imageSize;
	
	TopicHolder(TopicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	private void bindTopic(PersonalTopic item, AsyncImageView image, TextView title, TextView date) {
		// A null item leaves the row's previous contents in place.
		if (item != null) {
		    int placeholderId = ThemeUtils.getResourceId(image.getContext().getTheme(), AttrRes.imagePlaceholder);
			image.loadImage(item.getPic(), placeholderId);
			title.setText(item.getTitle());
			date.setText(item.getDatestr() + " 收藏");
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.topicItem;
	}

	@Override
	public void initConvertView(View convertView) {
		image = (AsyncImageView) convertView.findViewById(ViewIds.pic);
		title = (TextView) convertView.findViewById(ViewIds.title);
		date = (TextView) convertView.findViewById(ViewIds.date);
		
		if (imageSize == 0) {
			// Half the screen width after a 30dp allowance; e.g. 1080 with dp2px(30)=90 gives 495.
			imageSize = (int)((Codes.screenWidth - DensityUtils.dp2px(30.0F)) / 2.0f);
		}
		
		ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
		// Only when the height differs is the picture stretched to full screen width at that
		// height, e.g. 1080 by 495.
		if (layoutParams.height != imageSize) {
			layoutParams.width = Codes.screenWidth;
			layoutParams.height = imageSize;
		}
		
		convertView.setOnClickListener(new TopicClickListener(this));
	}

	@Override
	public void bindData() {
		bindTopic(adapter.getItem(position), image, title, date);
	}

}
