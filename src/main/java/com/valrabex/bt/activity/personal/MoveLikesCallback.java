/*
 * Handles the reply to moving liked products into a folder from MoveLikesProductFra. Failure shows
 * a toast. Success sets the global likes-changed flag, puts the folder title in the count label
 * and finishes the activity.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class MoveLikesCallback extends HttpCallback<Result>
{
    final MoveLikesProductAct.MoveLikesProductFra fragment;

    MoveLikesCallback(MoveLikesProductAct.MoveLikesProductFra moveLikesProductFra, Class<Result> cls)
    {
        super(cls);
        this.fragment = moveLikesProductFra;
    }

    @Override
    public void onTaskFailed(int code, String msg)
    {
        ToastUtil.show("");
    }

    @Override
    public void onTaskResult(Result bt)
    {
        // The flag lives in AppState, so the change is visible outside this screen.
        AppState.likesChanged = true;
        fragment.countLabel.setText(fragment.folder.getTitle());
        fragment.getActivity().finish();
    }
}
