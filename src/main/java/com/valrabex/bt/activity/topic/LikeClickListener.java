/*
 * Like button handler. When the network is unavailable it only shows a blocked-action toast.
 * Otherwise it forwards the like to whichever of the two topic fragment types is the activity's
 * current content fragment.
 */
package com.valrabex.bt.activity.topic;

import android.view.View;

import com.rentalor.util.Dimens;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;

class LikeClickListener implements View.OnClickListener {

    final TopicInfoAct activity;


    LikeClickListener(TopicInfoAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (Dimens.isNetworkUnavailable()) {
            ToastUtil.show(StringIds.toast_action_blocked);
        }
        else {
            // A null or other content fragment fails both instanceof checks, and the click is
            // ignored.
            if (activity.contentFragment instanceof TopicInfoFra) {
                TopicInfoFra fra = (TopicInfoFra) activity.contentFragment;
                fra.likeTopic();
            }
            else if (activity.contentFragment instanceof TopicInfoSingleProductFragment) {
                ((TopicInfoSingleProductFragment) activity.contentFragment).likeTopic();
            }
        }
    }
}
