package com.valrabex.bt.activity.personal;

import com.rentalor.util.ToastUtils;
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
    public void onError(int code, String message)
    {
        ToastUtils.showToast(message);
    }

    @Override
    public void onResponse(Result result)
    {
        if (result.isSucess())
        {
            ToastUtils.showToast("");
            parent.editAct.deleteAndFinish();
        }
    }
}
