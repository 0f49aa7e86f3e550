/*
 * Stacks a TagFlickerView under a TagView, both filling the frame, and registers the flicker view
 * as the tag view's listener. The flicker parameters are derived from twice the tag padding.
 * FlickerStartTask holds this frame, expands the tag view's tags and then sets ready.
 */
package com.valrabex.bt.view.pimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TagFrameView extends FrameLayout {

	private TagFlickerView flickerView;
	TagView tagView;
	
	public TagFrameView(Context context) {
		super(context);
		init(context);
	}
	
	public TagFrameView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx);
	}

	private void init(Context ctx) {
		flickerView =new TagFlickerView(ctx);
		tagView = new TagView(ctx);
		flickerView.setFlickerParams(tagView.getTagPadding()*2,1000,0);
		tagView.setListener(flickerView);
		addView(flickerView, new FrameLayout.LayoutParams(-1,-1));
		addView(tagView,new FrameLayout.LayoutParams(-1,-1));
	}
	
	public TagView getTagView() {
		return tagView;
	}

	/** 标签层（即标签视图），用于显示/隐藏标签 */
	public TagView getTagLayer() {
		return tagView;
	}
	
	boolean ready = false;
	
	private Runnable showTask = new FlickerStartTask(this);

}
