package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字中的图标, 与文字垂直居中对齐
 */
public class DrawableSpan extends ImageSpan {

	public DrawableSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable drawable = getDrawable();
		android.graphics.Rect rect = drawable.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
			int fontHeight = fontFm.descent - fontFm.ascent;
			int drawableHeight = rect.bottom - rect.top;
			int center = fontFm.ascent + fontHeight / 2;
			fm.ascent = center - drawableHeight / 2;
			fm.top = fm.ascent;
			fm.descent = center + drawableHeight / 2;
			fm.bottom = fm.descent;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint) {
		Drawable drawable = getDrawable();
		canvas.save();
		int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}
