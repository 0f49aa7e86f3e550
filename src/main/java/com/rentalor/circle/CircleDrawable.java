package com.rentalor.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形背景图片drawable封装
 */
public class CircleDrawable extends Drawable {

	private Paint paint;
	private int diameter;

	public CircleDrawable(Bitmap bitmap) {
		Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);

		diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return diameter;
	}

	@Override
	public int getIntrinsicWidth() {
		return diameter;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

}
