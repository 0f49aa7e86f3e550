package com.valrabex.bt.view.pimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签圆点下的闪烁光圈：在每个标签的位置画一个不断扩散、渐隐的圆
 */
public class TagFlickerView extends View implements TagListener {

	private final List<TagItem> items = new ArrayList<TagItem>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int maxRadius;
	private int duration = 1000;
	private int delay;
	private long startTime;

	public TagFlickerView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * @param maxRadius 光圈最大半径
	 * @param duration 一次闪烁的时长(ms)
	 * @param delay 两次闪烁的间隔(ms)
	 */
	public void setFlickerParams(int maxRadius, int duration, int delay) {
		this.maxRadius = maxRadius;
		this.duration = duration > 0 ? duration : 1000;
		this.delay = Math.max(0, delay);
		this.startTime = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	public void onItemsAdded(List<TagItem> tagList) {
		items.clear();
		if (tagList != null) {
			items.addAll(tagList);
		}
		invalidate();
	}

	@Override
	public void onItemsRemoved(List<TagItem> tagList) {
		if (tagList != null) {
			items.removeAll(tagList);
		}
		invalidate();
	}

	/** 标签隐藏动画结束：不再闪烁 */
	@Override
	public void onItemsUpdated(List<TagItem> tagList) {
		items.clear();
		invalidate();
	}

	/** 标签绘制完毕：在它们当前的位置闪烁 */
	@Override
	public void onTagsDrawn(List<TagItem> tagList) {
		items.clear();
		if (tagList != null) {
			items.addAll(tagList);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items.isEmpty() || maxRadius <= 0) {
			return;
		}
		long cycle = duration + delay;
		long elapsed = (SystemClock.uptimeMillis() - startTime) % cycle;
		if (elapsed < duration) {
			float fraction = (float) elapsed / duration;
			paint.setAlpha((int) (255 * (1.0f - fraction)));
			float radius = maxRadius * fraction;
			for (int i = 0; i < items.size(); i++) {
				TagItem item = items.get(i);
				if (item.x != Float.MAX_VALUE && item.y != Float.MAX_VALUE) {
					canvas.drawCircle(item.x, item.y, radius, paint);
				}
			}
		}
		postInvalidateDelayed(elapsed < duration ? 16 : cycle - elapsed);
	}
}
