package com.valrabex.lib.zsns.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入内容变化时更新剩余字数，超出时标红
 */
class ContentWatcher implements TextWatcher {
    final EditActivity activity;

    ContentWatcher(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.countText == null) {
            return;
        }
        int left = activity.maxLength - s.length();
        activity.countText.setText(String.valueOf(left));
        activity.countText.setTextColor(left < 0 ? Color.RED : Color.GRAY);
    }
}
