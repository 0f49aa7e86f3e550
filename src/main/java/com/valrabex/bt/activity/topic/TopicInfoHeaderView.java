/*
 * Builds the topic page header from an inflated layout: a cover frame and image sized to the full
 * screen width, plus title and description text views. createView must have run before bind,
 * because bind writes into the views that createView looks up and stores.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;

public class TopicInfoHeaderView extends ActivityViewController implements Codes {

    private AsyncImageView coverImage;
    private TextView titleView;
    private TextView descView;

    public TopicInfoHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity act, Object... args) {
        LinearLayout headerView = (LinearLayout) act.getLayoutInflater().inflate(LayoutIds.topicInfoHeader, null);
        // Height is width divided by 1.87. For example, a 1080 px wide screen gives (int)(1080 /
        // 1.87) = 577 px, and both the frame and the image get that height so the image fills its
        // frame.
        int coverHeight = (int) (screenWidth / 1.87f);

        FrameLayout wrap = (FrameLayout) headerView.findViewById(ViewIds.coverFrame);
        wrap.getLayoutParams().height = coverHeight;

        coverImage = (AsyncImageView) headerView.findViewById(ViewIds.coverImage);
        coverImage.getLayoutParams().width = screenWidth;
        coverImage.getLayoutParams().height = coverHeight;

        titleView = (TextView) headerView.findViewById(ViewIds.titleText);
        descView = (TextView) headerView.findViewById(ViewIds.descText);

        return headerView;
    }

    public void bind(String image, String titleText, String descText) {
        coverImage.loadImage(image);
        titleView.setText(titleText);
        descView.setText(descText);
    }

}
