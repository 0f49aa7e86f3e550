/*
 * Handles the reply to a request made by InterestCategoryFra. Failure shows a toast. Success marks
 * the hosting activity RESULT_OK, finishes it and shows a toast.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import com.valrabex.lib.http.HttpCallback;

class InterestCategoryCallback extends HttpCallback<String>
{
    final InterestCategoryFra fragment;

    InterestCategoryCallback(InterestCategoryFra fragment, Class<String> cls)
    {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int code, String message)
    {
        fragment.showToast("");
    }

    @Override
    public void onTaskResult(String result)
    {
        // The result is set before finish so that the caller receives RESULT_OK.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
        fragment.showToast("");
    }
}
