/*
 * Callback interface with a single no-argument onRefresh method for implementers to act on.
 */
package com.valrabex.bt.activity.topic;

public interface OnRefreshListener {

    void onRefresh();
}
