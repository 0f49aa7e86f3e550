/*
 * Builds and fills a topic screen's header. createView inflates the layout and records the cover's
 * starting height. bindTopic shows the cover, title, description and an optional event line.
 * setScrollOffset stretches the cover with scrolling, and refreshCover reloads the image.
 * createView must run first, because the other methods use the views it looks up.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.bean.topic.TopicInfoSpecialEvent;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.view.DrawableSpan;

public class TopicHeaderController extends ActivityViewController implements Codes {

    private View rootView;
    private AsyncImageView coverImage;
    private TextView titleView, descView, eventView;

    private TopicInfo topicInfo;

    ViewGroup.LayoutParams layoutParams;
    private int baseHeight;


    public TopicHeaderController(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, Object... args) {
        rootView = activity.getLayoutInflater().inflate(LayoutIds.topic_info_header, null);
        coverImage = (AsyncImageView) rootView.findViewById(ViewIds.aiv_topic_cover);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_topic_title);
        descView = (TextView) rootView.findViewById(ViewIds.tv_topic_desc);
        eventView = (TextView) rootView.findViewById(ViewIds.tv_topic_event);
        layoutParams = coverImage.getLayoutParams();
        // Captured once, so each offset is measured from the original height instead of adding up
        // across calls.
        baseHeight = layoutParams.height;
        return rootView;
    }

    /**
     * Example: baseHeight 300 and scroll 50 give a 350 cover, and a negative scroll shrinks it.
     * Nothing happens before createView.
     */
    public void setScrollOffset(int scroll) {
        if (layoutParams != null) {
            layoutParams.height = baseHeight + scroll;
            coverImage.setLayoutParams(layoutParams);
        }
    }

    public void bindTopic(TopicInfo info) {
        // A null topic leaves every view and the stored topicInfo unchanged.
        if (info != null) {
            topicInfo = info;
            coverImage.setFadeInEnabled(true);
            coverImage.loadImage(info.getPic(), ColorRes.topic_cover_default);
            coverImage.setRecycleEnabled(false);
            titleView.setText(info.getTitle());
            descView.setText(info.getDesc());

            if (info.getActivity() != null) {
                final TopicInfoSpecialEvent event = info.getActivity();

                // The event line needs all three fields; if any is empty, the line is hidden and
                // binding stops here.
                if (StringUtils.isEmpty(event.getMessage())
                        || StringUtils.isEmpty(event.getProduct_name())
                        || StringUtils.isEmpty(event.getProduct_url())) {
                    ViewUtils.goneView(eventView);
                    return;
                }

                String eventText = event.getMessage();
                String shopName = event.getProduct_name();

                // Example: message "Sale" (length 4) and name "Shop" give "Sale * Shop", 11
                // characters, with the star at index 5.
                String eventContent = eventText + " " + "*" + " " + shopName;

                SpannableString spannableString = new SpannableString(eventContent);

                // Span [length+1, length+2), [5, 6) in the example, swaps the star for the event
                // icon.
                spannableString.setSpan(
                        new DrawableSpan(getActivity(), DrawableRes.ic_topic_event),
                        eventText.length() + 1, eventText.length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The link covers [4, 11) in the example, so the icon and product name are
                // clickable but the message is not; the colour span below uses the same range.
                spannableString.setSpan(new ProductLinkSpan(this, eventContent, event),
                        eventText.length(), eventContent.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A3B7E6")), eventText.length(), eventContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Needed for the TextView to pass taps on to the clickable span.
                eventView.setMovementMethod(LinkMovementMethod.getInstance());
                eventView.setText(spannableString);
            }else {
                ViewUtils.goneView(eventView);
            }
        }
    }


    /**
     * Reloads the cover from the last topic stored by bindTopic, and does nothing before one is
     * bound.
     */
    public void refreshCover() {
        if (topicInfo != null) {
            coverImage.loadImage(topicInfo.getPic(), ColorRes.topic_cover_default);
        }
    }
}
