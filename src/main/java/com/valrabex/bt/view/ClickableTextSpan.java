package com.valrabex.bt.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 文字中可点击的一段: 不加下划线, 颜色由同一段上的颜色样式决定; 子类处理点击
 */
public abstract class ClickableTextSpan extends ClickableSpan {

	private final String text;

	public ClickableTextSpan(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
