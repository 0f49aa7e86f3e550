package com.valrabex.bt.activity.setting;

import com.rentalor.util.ToastUtils;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpTaskCallback;

class ReportResultCallback extends HttpTaskCallback {

    final ReportClickListener reportListener;

    ReportResultCallback(ReportClickListener reportClickListener, Class cls) {
        super(cls);
        this.reportListener = reportClickListener;
    }

    @Override
    public void onTaskFailed(int statusCode, String responseMsg) {
        ToastUtils.show("举报失败");
    }

    public void handleReportResult(Result result) {
        if (result.isSucess()) {
            ToastUtils.show("举报成功");
            reportListener.reportAct.finish();
        } else {
            ToastUtils.show("举报失败");
        }
    }

    @Override
    public void onTaskResult(Object o) {
        handleReportResult((Result)o);
    }
}
