/*
 * Handles the reply to the second option of WishBoxChoiceListener, which calls deleteBox with "1"
 * as its second argument. Failure shows the server message, and success shows a toast and asks
 * WishEditAct to delete and finish.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

/** 转为非需求集 */
class RemoveBoxCallback extends HttpCallback<Result>
{
    final WishBoxChoiceListener parent;

    RemoveBoxCallback(WishBoxChoiceListener parent, Class<Result> cls)
    {
        super(cls);
        this.parent = parent;
    }

    @Override
    public void onTaskFailed(int code, String message)
    {
        ToastUtil.show(message);
    }

    @Override
    public void onTaskResult(Result result)
    {
        if (result.isSucess())
        {
            ToastUtil.show("");
            parent.editAct.deleteAndFinish();
        }
    }
}
