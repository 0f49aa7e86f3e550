/*
 * Animated state of one tag: its info, its position, its measured boxes, and a clip length that
 * grows while showing and shrinks while hiding. Two ValueAnimators drive clipWidth, and each frame
 * notifies the TagEventListener, which redraws. Setting a state only schedules an animation;
 * isHidden, called before drawing, copies the measured boundsWidth into destLength and starts it.
 * When an animation ends the listener is told, and the state falls back to STATE_NONE unless
 * onItemReset returns true.
 */
package com.valrabex.bt.view.pimage;

import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.rentalor.util.DebugLog;
import com.valrabex.bt.bean.pimage.TagInfo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class TagItem implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

	public static final int STATE_SHOWING = 0;
	public static final int STATE_HIDING = 1;
	public static final int STATE_DISMISSING = 2;
	public static final int STATE_NONE =-1;
	
	TagInfo info;
	boolean tapped, dragArmed, moved;
	int width1, width2, width3;
	/**
	 * Float.MAX_VALUE marks an unset coordinate; isPositionUnset reports true if either coordinate
	 * is still unset.
	 */
	public float posX = Float.MAX_VALUE, posY = Float.MAX_VALUE;
	RectF textBox = new RectF(), bounds = new RectF(),bubbleBox = new RectF(),outerBox = new RectF(),touchRect = new RectF();
	/** 当前位置（像素），绘制与拖动都以它为准 */
	float x = Float.MAX_VALUE, y = Float.MAX_VALUE;
	/** 测量后显示/隐藏动画要展开的长度 */
	float boundsWidth;
	private ValueAnimator showAnimator, hideAnimator;
	/**
	 * clipWidth holds the current animated length and is set on each animator frame; destLength is
	 * the animation's end value, taken from boundsWidth in isHidden.
	 */
	Float clipWidth =0.0f, destLength = 0.0f;
	/**
	 * STATE_NONE means no animation is pending; any other state makes the next isHidden start one.
	 */
	private int state =STATE_NONE;
	private TagEventListener listener;
	/**
	 * When this is true, every animation takes 600 ms whatever its length.
	 */
	private boolean instant;

	public TagItem(TagInfo tag, float posX, float posY, boolean instant) {
		this.info = tag;
		this.posX = posX;
		this.posY = posY;
		this.x = posX;
		this.y = posY;
		this.instant=instant;
		initAnimators();
	}

	public TagItem(TagInfo tag, boolean instant) {
		this(tag,Float.MAX_VALUE,Float.MAX_VALUE,instant);
	}
	
	final void clearBounds(){
		bounds.setEmpty();
	}
	
	void setState(int state){
		this.state=state;
	}
	
	void setListener(TagEventListener handler){
		this.listener=handler;
	}
	
	static void setState(TagItem item, int state){
		item.setState(state);
	}

	static void setEventHandler(TagItem item, TagEventListener handler){
		item.setListener(handler);
	}

	static void restoreState(TagItem item, boolean clearState){
		item.cancelAnimations(clearState);
	}

	/** 内容变化后重新测量：停下动画，清空边界，下次绘制时重新布局 */
	final void reset(){
		cancelAnimations(false);
		clearBounds();
	}

	/** 轻触圆点：停下尚未结束的动画，随后的隐藏动画从完整长度开始 */
	final void confirmTap(){
		cancelAnimations(false);
	}

	/**
	 * 绘制前调用：有待执行的显示/隐藏动画时以测量出的长度启动它。
	 * 返回该项本次是否不绘制。
	 */
	final boolean isHidden(){
		destLength = boundsWidth;
		// An animation starts only when neither animator has started, so calling this on every
		// draw does not restart one that is running.
		if(state!=STATE_NONE&&!showAnimator.isStarted()&&!hideAnimator.isStarted()){
			startAnimation();
		}
		// The item is not drawn until its bounds have a positive width and height.
		return !hasBounds();
	}

	/**
	 * The duration is 1.5 ms per unit of length, clamped to 600–1000 ms; for example, 500 gives
	 * 750, 300 gives 450 raised to 600, and 900 gives 1350 capped at 1000. A length of 1000 or
	 * more gets 600.
	 */
	private void applyDuration(Animator animator){
		if(instant){
			animator.setDuration(600);
		}else if(destLength ==null){
			animator.setDuration(600);
		}else if(destLength<1000){
			long duration = (long) (destLength*1.5f);
			if(duration<600){
				duration=600;
			}else if(duration>1000){
				duration=1000;
			}
			animator.setDuration(duration);
		}else{
			animator.setDuration(600);
		}
	}
	
	/**
	 * In this animation library, cancel also delivers onAnimationEnd, so a cancelled animation
	 * still reports to the listener and, unless onItemReset handles it, sets the state to
	 * STATE_NONE.
	 */
	void cancelAnimations(boolean clearState){
		if (showAnimator.isRunning()) {
			showAnimator.cancel();
		}
		if (hideAnimator.isRunning()) {
			hideAnimator.cancel();
		}
		if(clearState){
			state=STATE_NONE;
		}
	}
	
	/**
	 * An empty box, which clearBounds produces, counts as not yet measured.
	 */
	final boolean hasBounds(){
		return bounds.width()>0f&&bounds.height()>0f;
	}
	
	final boolean isPositionUnset(){
		return posX == Float.MAX_VALUE || posY == Float.MAX_VALUE;
	}
	
	final void release(){
		tapped =false;
		dragArmed =false;
		moved =false;
	}
	
	final boolean isAnimating(){
		return showAnimator.isRunning()||hideAnimator.isRunning();
	}
	
	private boolean isShowAnimating(){
		return showAnimator.isRunning();
	}
	private boolean isHideAnimating(){
		return hideAnimator.isRunning();
	}

	/**
	 * Both animators share this item as their listener, so onAnimationEnd tells them apart by
	 * identity.
	 */
	private void initAnimators() {
		showAnimator = new ValueAnimator();
		showAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
		showAnimator.setDuration(600);
		showAnimator.addListener(this);
		showAnimator.addUpdateListener(this);

		hideAnimator = new ValueAnimator();
		hideAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
		hideAnimator.setDuration(600);
		hideAnimator.addListener(this);
		hideAnimator.addUpdateListener(this);
	}

	/**
	 * A show runs from 1 to destLength, while a hide or dismissal runs from destLength down to 0.
	 * The result is true only when a show or dismissal starts, not for a plain hide.
	 */
	final boolean startAnimation() {
		boolean started =false;
		if(state==STATE_SHOWING){
			if(!isShowAnimating()){
				if (DebugLog.isEnabled()) {
					DebugLog.debug("zzz", "show animator " + "mAnimatorDestLength = " + destLength);
				}
				applyDuration(showAnimator);
				showAnimator.setFloatValues(1.0f, destLength);
				showAnimator.start();
				started =true;
			}
		}else if(state ==STATE_HIDING){
			if(!isHideAnimating()){
				applyDuration(hideAnimator);
				hideAnimator.setFloatValues( destLength , 0.0f);
				hideAnimator.start();
			}
		}else if(state ==STATE_DISMISSING){
			if(!isHideAnimating()){
				applyDuration(hideAnimator);
				hideAnimator.setFloatValues( destLength , 0.0f);
				hideAnimator.start();
				started =true;
			}
		}
		return started;
	}
	
	/**
	 * The tag starts collapsing at once; when the hide ends, onItemReset is asked to bring the
	 * item back.
	 */
	final void dismiss(){
		setState(STATE_DISMISSING);
		startAnimation();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		boolean handled =false;
		if (animation == hideAnimator) {
			if(state ==STATE_DISMISSING){
				// The listener is called without a null check, so it must be set before any
				// animation ends. A true result keeps the state onItemReset set; TagEventHandler
				// sets STATE_SHOWING, so the next isHidden replays the show animation.
				handled =listener.onItemReset(this);
			}else if(state ==STATE_HIDING){
				listener.onItemFinished(this,false);
			}
		} else if (animation == showAnimator) {
			listener.onItemFinished(this,true);
		}
		if(!handled){
			state =STATE_NONE;
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The values come from setFloatValues, so each one is a boxed Float.
		clipWidth = (Float) animation.getAnimatedValue();
		listener.onItemChanged(this);
	}

}
