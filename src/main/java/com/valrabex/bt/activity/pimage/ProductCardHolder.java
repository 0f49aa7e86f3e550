/*
 * Panel controller for a product card with a cover image, a title and a subtitle inside a
 * clickable container. bindView looks up the views. bindData either fills in and shows the card
 * or, when dianPuId is empty, clears the image and hides the card.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.ViewIds;

public class ProductCardHolder extends PanelController {
    private View container;
    private AsyncImageView coverImage;
    private TextView titleView;
    private TextView subtitleView;

    public ProductCardHolder(Activity activity, View convertView) {
        super(activity, convertView);
    }

    /**
     * container is assigned only in bindView, so call this after binding.
     */
    public void setContainerClickListener(View.OnClickListener listener){
        container.setOnClickListener(listener);
    }

    @Override
    protected void bindView(View convertView, Object... args) {
        coverImage = (AsyncImageView) convertView.findViewById(ViewIds.aivCover);
        titleView = (TextView) convertView.findViewById(ViewIds.tvTitle);
        subtitleView = (TextView) convertView.findViewById(ViewIds.tvSubtitle);
        container = convertView.findViewById(ViewIds.vContainer);
    }

    public void bindData(String title, String price, String dianPuId, String image) {
        // Only the image is cleared here; the title and subtitle keep their old text while the
        // card is hidden.
        if (StringUtils.isEmpty(dianPuId)) {
            coverImage.clearImage(true);
            hide();
        } else {
            coverImage.loadImage(image);
            titleView.setText(title);
            subtitleView.setText(price);
            show();
        }
    }
}
