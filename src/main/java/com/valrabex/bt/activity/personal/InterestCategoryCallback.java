package com.valrabex.bt.activity.personal;

import com.valrabex.lib.http.HttpCallback;

class InterestCategoryCallback extends HttpCallback<String>
{
    final InterestCategoryFra fragment;

    InterestCategoryCallback(InterestCategoryFra innter, Class<String> cls)
    {
        super(cls);
        this.fragment = innter;
    }

    @Override
    public void onTaskFailed(int code, String message)
    {
        fragment.showToast("");
    }

    @Override
    public void onTaskResult(String result)
    {
        fragment.getActivity().setResult(-1);
        fragment.showToast("");
    }
}
