/*
 * Click handler that clears the search history of the given SearchHistoryView whenever its view is
 * tapped.
 */
package com.valrabex.bt.activity.search;

import android.view.View;

class HistoryClearClickListener implements View.OnClickListener {
    final SearchHistoryView historyView;

    HistoryClearClickListener(SearchHistoryView h) {
        this.historyView = h;
    }

    @Override
    public void onClick(View v) {
        historyView.clearHistory();
    }
}
