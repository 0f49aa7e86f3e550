/*
 * Row holder for one Recommend item. initConvertView looks up the icon, name and slogan views and
 * attaches a row click listener, then bindData fills them from the adapter's item at the holder's
 * position. The click listener keeps a reference to this holder, so each click reports the
 * position that was last bound.
 */
package com.valrabex.bt.adapter.recommend;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.setting.Recommend;

final class RecommendViewHolder extends ExViewHolderBase {

	final RecommendAdapter adapter;

	private AsyncImageView icon;
	private TextView appName, slogan;
	
    RecommendViewHolder(RecommendAdapter adapter) {
        super();
        this.adapter = adapter;
    }

	@Override
	public int getLayoutId() {
		return LayoutIds.recommendItem;
	}

	@Override
	public void initConvertView(View convertView) {
	    convertView.setOnClickListener(new RecommendClickListener(this));
		icon = (AsyncImageView) convertView.findViewById(ViewIds.recommendIcon);
		appName = (TextView) convertView.findViewById(ViewIds.title);
		slogan = (TextView) convertView.findViewById(ViewIds.slogan);
	}

	@Override
	public void bindData() {
		Recommend recommend = adapter.getItem(position);
		icon.loadImage(recommend.getIcon());
		appName.setText(recommend.getAppname());
		slogan.setText(recommend.getSlogan());
	}
}
