/*
 * Receives the server reply to the delete request sent by WishBoxChoiceListener's first option. A
 * failure shows the server message, and a successful result shows a toast and asks the edit screen
 * to delete and finish.
 */
package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

/** 删除需求集回调 */
class DeleteBoxCallback extends HttpCallback<Result>
{
    final WishBoxChoiceListener parent;

    DeleteBoxCallback(WishBoxChoiceListener parent, Class<Result> cls)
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
        // A reply that arrives but is not successful does nothing.
        if (result.isSucess())
        {
            ToastUtil.show("");
            parent.editAct.deleteAndFinish();
        }
    }
}
