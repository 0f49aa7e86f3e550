/*
 * Handles the text response of the page-script download that LauncherConfig.fetchWebSearchJs
 * starts. onTaskResponse and parseResult only log the text's length when debug logging is on, and
 * pass the text through unchanged. onTaskResult hands the text to saveJsContent, which stores it
 * only if it is non-empty. On success or failure the owner's jsTask ends up null, and a failure
 * leaves the previously stored script in place.
 */
package com.valrabex.bt.config;

import com.rentalor.http.task.listener.TextTaskListener;
import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;

class JsContentCallback extends TextTaskListener {

    final LauncherConfig owner;

    JsContentCallback(LauncherConfig owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object onTaskResponse(String rawResponse) {
        return logContentLength(rawResponse);
    }

    @Override
    public void onTaskFailed(int resCode) {
        owner.jsTask = null;
    }

    public String logContentLength(String jsContent) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(LauncherConfig.class.getName(), " update js content length " + (jsContent == null ? 0 : jsContent.length()));
        }
        return jsContent;
    }

    @Override
    public void onTaskResult(Object logicalResult) {
        saveJsContent((String)logicalResult);
    }

    public Object parseResult(Object logicalResponse) {
        return logContentLength((String) logicalResponse);
    }

    public void saveJsContent(String jsContent) {
        if (!StringUtils.isEmpty(jsContent)) {
            owner.saveGoodsPageContentJs(jsContent);
        }
        owner.jsTask = null;
    }
}
