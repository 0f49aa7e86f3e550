/*
 * Receives the result of LauncherConfig's config request. On success it applies the config,
 * notifies the listeners, clears them and starts the script download from the config's web search
 * js URL. On failure it passes the code to notifyStartTimes and clears the listeners. Both paths
 * null configTask as their last step.
 */
package com.valrabex.bt.config;

import com.valrabex.bt.bean.launcher.OnLineConfig;
import com.valrabex.lib.http.HttpCallback;

class OnLineConfigCallback extends HttpCallback {

    final LauncherConfig owner;

    OnLineConfigCallback(LauncherConfig owner, Class clz) {
        super(clz);
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(int retCode, String msgError) {
        owner.notifyStartTimes(retCode);
        owner.clearListeners();
        owner.configTask = null;
    }

    public void onConfigLoaded(OnLineConfig config){
        owner.applyConfig(config);
        owner.notifyConfigUpdated(config);
        owner.clearListeners();
        owner.fetchWebSearchJs(config.getWeb_search_js());
        owner.configTask = null;
    };

    @Override
    public void onTaskResult(Object logicalResponse) {
        onConfigLoaded((OnLineConfig)logicalResponse);
    }
}
