package com.valrabex.bt.activity.community;

import com.valrabex.bt.bean.community.SubjectDetail;
import com.valrabex.lib.request.RequestCallback;
import com.valrabex.lib.request.RequestResult;

class SubjectDetailCallback extends RequestCallback {

    final SubjectInfoFra fragment;

    SubjectDetailCallback(SubjectInfoFra fragment,
                          Class<SubjectDetail> clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int id, String message) {
    }

    public void onDetailLoaded(SubjectDetail result) {

    }

    public void onTaskResult(RequestResult result) {
        super.onTaskResult(result);
        if (result.getData() != null) {
            fragment.subject = ((SubjectDetail) result.getData())
                    .getSubject();
            fragment.registerLoginReceiver();
        }
    }

    @Override
    public void onTaskResult(Object result) {
        onTaskResult((RequestResult) result);
    }

    @Override
    public void onTaskSuccess(Object result) {
        onDetailLoaded((SubjectDetail) result);
    }
}
