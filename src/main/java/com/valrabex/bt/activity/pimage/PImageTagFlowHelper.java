/*
 * Keeps a list of text tags as chips in a FlowLayout and edits it. Tapping a chip removes the
 * first chip with the same text. addTag skips duplicates, but setTags does not. joinTags reads the
 * current chips back as one comma-separated string. bindView must run before any other method,
 * because each of them uses the flow layout it stores.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.view.FlowLayout;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.view.BantangFontText;

import java.util.List;

public class PImageTagFlowHelper extends ViewWithArgsController implements View.OnClickListener, Codes {

	private FlowLayout flowLayout;

	public PImageTagFlowHelper(Activity activity, FlowLayout layout) {
		super(activity, layout);
	}

	/**
	 * With checkExists false, duplicates are added unchanged. setTags uses this to keep the given
	 * list as it is.
	 */
	private void addTag(String tag, boolean checkExists) {
		if (!StringUtils.isEmpty(tag)) {
			if (!checkExists || !containsTag(tag)) {
				flowLayout.addView(createTagView(tag), createLayoutParams());
			}
		}
	}

	/**
	 * Same chip style as the subject chips, with white text. The helper registers itself as the
	 * click listener, so tapping a chip removes it.
	 */
	private TextView createTagView(String tag) {
		BantangFontText textView = new BantangFontText(getActivity());
		textView.setPadding(DensityUtils.dp2px(14), DensityUtils.dp2px(6), DensityUtils.dp2px(14), DensityUtils.dp2px(6));
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
		textView.setTextColor(-1);
		textView.setText(tag);
		BackgroundUtils.setBackground(textView, DrawableFactory.getTagBackground());
		textView.setGravity(17);
		textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		textView.setOnClickListener(this);
		return textView;
	}

	/**
	 * Wrap-content size (-2) with a 7dp margin on each side.
	 */
	private ViewGroup.LayoutParams createLayoutParams() {
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
		int margin = DensityUtils.dp2px(7);
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.bottomMargin = margin;
		params.topMargin = margin;
		return params;
	}

	@Override
	protected void bindView(View root, Object... args) {
		flowLayout = (FlowLayout) root;
	}

	public void addTag(String tag) {
		addTag(tag, true);
	}

	/**
	 * Replaces all chips with the non-empty entries of the list, in order.
	 */
	public void setTags(List<String> tags) {
		if (flowLayout.getChildCount() > 0) {
			flowLayout.removeAllViews();
		}

		if (!CollectionUtils.isEmpty(tags)) {
			for (int i = 0; i < tags.size(); ++i) {
				addTag(tags.get(i), false);
			}
		}
	}

	/**
	 * Casts every child to TextView and compares the text exactly. An empty or null tag returns
	 * false.
	 */
	public boolean containsTag(String tag) {
		if (!StringUtils.isEmpty(tag) && flowLayout.getChildCount() > 0) {
			for (int i = 0; i < flowLayout.getChildCount(); ++i) {
				TextView textView = (TextView) flowLayout.getChildAt(i);
				if (tag.equals(textView.getText())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Removes only the first matching chip and then returns, so index shifts after removal never
	 * matter.
	 */
	public void removeTag(String tag) {
		if (!StringUtils.isEmpty(tag)) {
			for (int i = 0; i < flowLayout.getChildCount(); ++i) {
				TextView textView = (TextView) flowLayout.getChildAt(i);
				if (tag.equals(textView.getText())) {
					flowLayout.removeViewAt(i);
					return;
				}
			}
		}
	}

	public int getTagCount() {
		return flowLayout.getChildCount();
	}

	/**
	 * Chips "a" and "b" give "a,b," and the trailing comma is then dropped, so the result is
	 * "a,b". No chips gives "".
	 */
	public String joinTags() {
		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < flowLayout.getChildCount(); ++i) {
			TextView textView = (TextView) flowLayout.getChildAt(i);
			builder.append(textView.getText().toString());
			builder.append(',');
		}

		if (builder.length() != 0) {
			builder.deleteCharAt(builder.length() - 1);
		}

		return builder.toString();
	}

	@Override
	public void onClick(View v) {
		removeTag(((TextView) v).getText().toString());
	}
}
