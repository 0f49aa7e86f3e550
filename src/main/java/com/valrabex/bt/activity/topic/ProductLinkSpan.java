/*
 * Clickable text span that TopicHeaderController puts on a topic's event line. A click opens
 * BrowserActivity with the event's product URL and message, using the controller's activity as the
 * context.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.topic.TopicInfoSpecialEvent;
import com.valrabex.bt.view.ClickableTextSpan;

class ProductLinkSpan extends ClickableTextSpan {

    final TopicHeaderController controller;
    final TopicInfoSpecialEvent event;


    ProductLinkSpan(TopicHeaderController controller, String text, TopicInfoSpecialEvent event) {
        super(text);
        this.controller = controller;
        this.event = event;
    }

    @Override
    public void onClick(View widget) {
        BrowserActivity.startActivity(controller.getActivity(), event.getProduct_url(),
                                      event.getMessage());
    }
}
