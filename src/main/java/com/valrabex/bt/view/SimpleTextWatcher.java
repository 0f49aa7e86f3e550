package com.valrabex.bt.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher, 子类只覆盖需要的回调
 */
public class SimpleTextWatcher implements TextWatcher {

	/**
	 * All bodies are empty, so overrides need not call super.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
