/*
 * Callbacks that LauncherConfig makes on attachment, when a config is fetched, and with a code
 * when the fetch fails.
 */
package com.valrabex.bt.config;

import com.valrabex.bt.bean.launcher.OnLineConfig;

public interface ConfigListener {

    void onStartTimesChanged(int startTimes);

    void onConfigChanged(OnLineConfig config);

    void onAttached();
}
