package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.rentalor.view.FlowLayout;

/**
 * 话题下的子话题行: 整行宽的流式布局, 顶部画一个指向所属话题(锚点)的小三角
 */
public class PImageFlowSubLayout extends FlowLayout {

	private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path arrowPath = new Path();

	private final int arrowSize;

	private View anchorView;

	public PImageFlowSubLayout(Context context) {
		super(context, null);
		arrowSize = (int) (6 * context.getResources().getDisplayMetrics().density);
		arrowPaint.setColor(0xFFFF9200);
		arrowPaint.setStyle(Paint.Style.FILL);
		setWillNotDraw(false);
	}

	/** 所属话题 */
	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (anchorView == null || anchorView.getParent() == null) {
			return;
		}
		int[] anchorLocation = new int[2];
		int[] selfLocation = new int[2];
		anchorView.getLocationInWindow(anchorLocation);
		getLocationInWindow(selfLocation);
		float centerX = anchorLocation[0] - selfLocation[0] + anchorView.getWidth() / 2f;
		arrowPath.reset();
		arrowPath.moveTo(centerX - arrowSize, arrowSize);
		arrowPath.lineTo(centerX, 0);
		arrowPath.lineTo(centerX + arrowSize, arrowSize);
		arrowPath.close();
		canvas.drawPath(arrowPath, arrowPaint);
	}
}
