package com.valrabex.bt.header;

import android.text.Editable;
import android.text.TextUtils;

import com.rentalor.util.ViewUtils;
import com.valrabex.bt.view.SimpleTextWatcher;

/**
 * 有输入时显示清除按钮
 */
class InputTextWatcher extends SimpleTextWatcher
{
    final SearchInputView owner;

    InputTextWatcher(SearchInputView owner)
    {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (TextUtils.isEmpty(s))
        {
            ViewUtils.hideView(owner.clearButton);
        }
        else
        {
            ViewUtils.showView(owner.clearButton);
        }
    }
}
