package com.rentalor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * View常用操作
 */
public class ViewUtils
{

	// =========================================================================
	// Visibility
	// =========================================================================

	/**
	 * 设为VISIBLE
	 * 
	 * @return 可见性是否有变化
	 */
	public static boolean showView(View view)
	{
		return setVisibility(view, View.VISIBLE);
	}

	/**
	 * 设为INVISIBLE(仍占位)
	 * 
	 * @return 可见性是否有变化
	 */
	public static boolean hideView(View view)
	{
		return setVisibility(view, View.INVISIBLE);
	}

	/**
	 * 设为GONE(不占位)
	 * 
	 * @return 可见性是否有变化
	 */
	public static boolean goneView(View view)
	{
		return setVisibility(view, View.GONE);
	}

	private static boolean setVisibility(View view, int visibility)
	{
		// For null or unchanged visibility nothing happens and false is returned, so the result
		// reports a real change.
		if (view == null || view.getVisibility() == visibility)
		{
			return false;
		}
		view.setVisibility(visibility);

		return true;
	}

	public static boolean isVisible(View view)
	{
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	public static boolean isReady(View view)
	{
		return view != null;
	}

	public static void enable(View view)
	{
		view.setEnabled(true);
	}

	public static void disable(View view)
	{
		view.setEnabled(false);
	}

	public static void layoutView(View view)
	{
		view.requestLayout();
	}

	public static void refreshView(View view)
	{
		view.invalidate();
	}

	public static void bringToFront(View view)
	{
		view.bringToFront();
	}

	/**
	 * 从父布局中移除
	 */
	public static void detachFromParent(View view)
	{
		if (view == null)
		{
			return;
		}
		ViewParent parent = view.getParent();
		if (parent instanceof ViewGroup)
		{
			((ViewGroup) parent).removeView(view);
		}
	}

	public static int[] getLocationOnScreen(View view)
	{
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		return location;
	}

	// =========================================================================
	// Create
	// =========================================================================

	/**
	 * 创建指定高度的空白view，用作列表的header/footer
	 */
	public static View createSpaceView(Context context, int height)
	{
		View view = new View(context);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

		return view;
	}

	public static ListView createListView(Context context, int id)
	{
		ListView listView = new ListView(context);
		listView.setId(id);

		return listView;
	}

	public static ExpandableListView createExpandableContainer(Context context, int id)
	{
		ExpandableListView listView = new ExpandableListView(context);
		listView.setId(id);

		return listView;
	}

	public static FrameLayout createFrameLayout(Context context, int id)
	{
		FrameLayout layout = new FrameLayout(context);
		layout.setId(id);

		return layout;
	}

	/**
	 * 将emptyView加到列表的父布局中并设为列表的空视图
	 */
	public static void setEmptyView(AdapterView<?> adapterView, View emptyView)
	{
		ViewParent parent = adapterView.getParent();
		// The empty view is added only if it has no parent, since adding a view that already has
		// one throws. It goes at the end of the list's parent with default params.
		if (parent instanceof ViewGroup && emptyView.getParent() == null)
		{
			((ViewGroup) parent).addView(emptyView);
		}
		adapterView.setEmptyView(emptyView);
	}

	// =========================================================================
	// TextView
	// =========================================================================

	public static String getText(TextView textView)
	{
		// A null view or null text both give "".
		CharSequence text = textView == null ? null : textView.getText();

		return text == null ? "" : text.toString();
	}

	public static boolean isTextEmpty(TextView textView)
	{
		return StringUtils.isEmpty(getText(textView));
	}

	/**
	 * 设置文字左侧图标
	 */
	public static void setTextDrawable(TextView textView, int resId)
	{
		// A 0 id means no drawable, so this also clears any top, right or bottom icon.
		// setDrawableRight likewise clears the left one.
		textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	/**
	 * 设置文字右侧图标
	 */
	public static void setDrawableRight(TextView textView, int resId)
	{
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
	}

	// =========================================================================
	// ImageView
	// =========================================================================

	/**
	 * 设置图片并显示
	 */
	public static void showImage(ImageView imageView, int resId)
	{
		imageView.setImageResource(resId);
		showView(imageView);
	}

	/**
	 * 只有图标的按钮: 图标上叠加一个词说明它的作用(图标的占位图没有文字)
	 */
	public static void showWord(ImageView imageView, final CharSequence word)
	{
		imageView.setContentDescription(word);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(DensityUtils.dp2px(11));
		paint.setColor(0xff222222);
		paint.setShadowLayer(DensityUtils.dp2px(2), 0, 0, Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// Each call adds another overlay, so repeated calls stack words. The transparent
		// ColorDrawable draws nothing itself; only the text shows.
		imageView.getOverlay().add(new ColorDrawable(Color.TRANSPARENT)
		{
			@Override
			public void draw(Canvas canvas)
			{
				Rect area = canvas.getClipBounds();
				// The baseline is shifted so the glyphs are centred vertically. Ascent is
				// negative: with ascent -10 and descent 3, the baseline sits 3.5 px below centre.
				canvas.drawText(word.toString(), area.exactCenterX(), area.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
			}
		});
	}

	public static Bitmap getImageBitmap(ImageView imageView)
	{
		Drawable drawable = imageView == null ? null : imageView.getDrawable();
		if (drawable instanceof BitmapDrawable)
		{
			// Any other drawable type gives null.
			return ((BitmapDrawable) drawable).getBitmap();
		}

		return null;
	}

	/**
	 * 清除图片并回收其bitmap
	 */
	public static void releaseImage(ImageView imageView)
	{
		if (imageView == null)
		{
			return;
		}
		Bitmap bitmap = getImageBitmap(imageView);
		// The drawable is cleared before recycling so the view never draws a recycled bitmap.
		imageView.setImageDrawable(null);
		BitmapUtil.recycle(bitmap);
	}

	// =========================================================================
	// Others
	// =========================================================================

	/**
	 * 固定ViewPager翻页滚动时长
	 */
	public static void setScrollDuration(ViewPager pager, int duration)
	{
		try
		{
			// This reflects on ViewPager's private field. If the field is not found, the default
			// scroller stays, and the error is printed only with debug logging on.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(pager, new ScrollerFixedDuration(pager.getContext(), duration));
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled())
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 触摸view时隐藏软键盘，之后交给listener处理(可为null)
	 */
	public static void bindKeyboardHide(View view, final View.OnTouchListener listener)
	{
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The keyboard is hidden only on ACTION_DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null)
					{
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				}

				// Without a listener this returns false, so the touch still reaches the view's own
				// handling.
				return listener != null && listener.onTouch(v, event);
			}
		});
	}
}
