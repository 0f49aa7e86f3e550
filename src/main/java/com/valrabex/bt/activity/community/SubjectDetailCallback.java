/*
 * Handles the response to a subject-detail request. It stores the subject on the owning fragment
 * and asks it to build its header. Failures are ignored.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.bean.community.SubjectDetail;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

class SubjectDetailCallback extends HttpCallback {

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

    /**
     * The subject is assigned before initSubjectHeader, so the header is built from the new data.
     * A response without data changes nothing.
     */
    public void onTaskResponse(ApiResult result) {
        super.onTaskResponse(result);
        if (result.getData() != null) {
            fragment.subject = ((SubjectDetail) result.getData())
                    .getSubject();
            fragment.initSubjectHeader();
        }
    }

    public void onTaskResponse(Object result) {
        // The untyped overload casts its argument and delegates, so both entry points take the
        // same path.
        onTaskResponse((ApiResult) result);
    }

    @Override
    public void onTaskResult(Object result) {
        // The result is cast to SubjectDetail and handed to onDetailLoaded, whose body is empty.
        onDetailLoaded((SubjectDetail) result);
    }
}
