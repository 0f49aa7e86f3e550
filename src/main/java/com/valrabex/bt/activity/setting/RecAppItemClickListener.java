/*
 * Opens a tapped recommended app's link in the in-app browser, using the app name as the title and
 * looking the item up by position in the owning activity's adapter.
 */
package com.valrabex.bt.activity.setting;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.bean.setting.Recommend;

class RecAppItemClickListener implements OnItemViewClickListener {

    final RecAppAct recAppAct;

    RecAppItemClickListener(RecAppAct recAppAct) {
        this.recAppAct = recAppAct;
    }

    @Override
    public void onItemViewClick(int position, View view) {
        // A null item from the adapter is skipped, so nothing is opened.
        Recommend recommend = recAppAct.adapter.getItem(position);
        if (recommend != null) {
            BrowserActivity.startActivity(recAppAct, recommend.getLink(), recommend.getAppname());
        }
    }

}
