/*
 * Makes the feedback text field as tall as its scroll view once layout has given the scroll view a
 * real height, and then stops listening.
 */
package com.valrabex.bt.activity.setting;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

class ScrollHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedbackActivity feedbackActivity;
    final ScrollView scrollView;

    ScrollHeightListener(FeedbackActivity feedbackActivity, ScrollView scrollView) {
        this.feedbackActivity = feedbackActivity;
        this.scrollView = scrollView;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // While the height is still 0, the listener stays registered and runs again on the next
        // layout pass.
        if (scrollView.getHeight() != 0) {
            feedbackActivity.contentEdit.getLayoutParams().height = scrollView.getHeight();
            feedbackActivity.contentEdit.requestLayout();
            // Removing itself after the first resize makes this run once. Otherwise requestLayout
            // would trigger it again on every pass.
            scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
