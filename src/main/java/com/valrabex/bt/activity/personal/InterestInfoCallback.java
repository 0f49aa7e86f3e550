/*
 * Fills InterestInfoAct with the interest data the server returns: gender, birthday and the list
 * of checked hobby ids. On failure it only shows a toast.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.bean.pesonal.InterestInfoJsonResult;
import com.valrabex.lib.http.HttpCallback;

class InterestInfoCallback extends HttpCallback<InterestInfoJsonResult>
{
    final InterestInfoAct activity;

    InterestInfoCallback(InterestInfoAct activity, Class<InterestInfoJsonResult> cls)
    {
        super(cls);
        this.activity = activity;
    }

    @Override
    public void onTaskFailed(int code, String message)
    {
        activity.showToast("");
    }

    /**
     * Birth is multiplied by 1000 as a long, treating it as seconds handed on as milliseconds; for
     * example 1000 becomes 1000000.
     */
    @Override
    public void onTaskResult(InterestInfoJsonResult result)
    {
        // 绑定性别
        activity.selectGender(result.getGender());
        // 绑定生日
        activity.setBirthday(result.getBirth() * 1000L);
        // 绑定id列表
        activity.checkedIds = result.getHobby();
    }
}
