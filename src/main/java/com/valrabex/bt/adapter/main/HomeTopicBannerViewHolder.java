/*
 * Holds one large banner row of the home topic list. On each bind it reads the banner at the
 * holder's position from the owning adapter and loads its photo, with a themed placeholder, and
 * its title. Clicks anywhere on the row go back to the adapter with that position.
 */
package com.valrabex.bt.adapter.main;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.main.HomeTopicBanner;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;

final class HomeTopicBannerViewHolder extends ExViewHolderBase implements View.OnClickListener {

    final HomeTopicListAdapter owner;
    private AsyncImageView image;
    private TextView title;

    HomeTopicBannerViewHolder(HomeTopicListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override public int getLayoutId() {
        return LayoutIds.homeTopicBannerItem;
    }

    @Override public void initConvertView(View view) {
        view.setOnClickListener(this);
        image = (AsyncImageView) view.findViewById(ViewIds.coverImage);
        // Height follows the screen width by a fixed ratio, so a 1080 px wide screen gives a 576
        // px tall cover whatever the image's own size.
        image.getLayoutParams().height = (int) (Codes.screenWidth * 0.53333336f);
        title = (TextView) view.findViewById(ViewIds.titleText);
    }

    @Override public void bindData() {
        HomeTopicBanner topicBanner = (HomeTopicBanner) owner.getItem(position);
        image.loadImage(topicBanner.getPhoto(), ThemeUtils.getAttrDrawable(image.getContext().getTheme(), AttrRes.placeholderImage));
        title.setText(topicBanner.getTitle());
    }

    @Override public void onClick(View v) {
        owner.onItemViewClick(position, v);
    }
}
