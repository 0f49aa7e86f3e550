/*
 * Handles the reply to a report request. A successful Result shows a success toast and closes the
 * report screen. A failed Result or a failed request shows a failure toast and leaves the screen
 * open.
 */
package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class ReportResultCallback extends HttpCallback {

    final ReportClickListener reportListener;

    ReportResultCallback(ReportClickListener reportClickListener, Class cls) {
        super(cls);
        this.reportListener = reportClickListener;
    }

    @Override
    public void onTaskFailed(int statusCode, String responseMsg) {
        ToastUtil.show("举报失败");
    }

    public void handleReportResult(Result result) {
        if (result.isSucess()) {
            ToastUtil.show("举报成功");
            // The activity is reached through the listener that started the request.
            reportListener.reportAct.finish();
        } else {
            ToastUtil.show("举报失败");
        }
    }

    @Override
    public void onTaskResult(Object o) {
        handleReportResult((Result)o);
    }
}
