/*
 * Fills a PImageFlowLayout with subject chips and handles their selection. Clicking a chip inserts
 * or reuses a PImageFlowSubLayout right after that chip's row, fills it with subclass chips,
 * highlights the chip and resets the previous one. Clicking the already selected chip instead
 * passes its name to the listener. An optional custom chip is kept across setSubjects. bindView
 * must run first, since it sets the flow layout and the default text color that every other method
 * reads.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.bean.pimage.PImageSubject;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.view.BantangFontText;
import com.valrabex.bt.view.PImageFlowLayout;
import com.valrabex.bt.view.PImageFlowSubLayout;

import java.util.List;

public class PImageSubjectFlowHelper extends ViewWithArgsController implements Codes {

	/**
	 * May stay null, and onSubjectClick checks it before use.
	 */
	PImageSubjectCallback listener;
	private PImageFlowLayout flowLayout;
	/**
	 * The subclass row that is currently expanded. It is replaced when a subject on another row is
	 * clicked.
	 */
	private PImageFlowSubLayout subLayout;
	/**
	 * The highlighted subject chip. A second click on it goes to the listener instead of expanding
	 * again.
	 */
	private TextView selectedView;
	private TextView customTextView;

	private int subclassTextColor = -28160;//0xffff9200
	private int selectedTextColor = -171165;//0xfffd6363
	/**
	 * Read from the theme in bindView, and 0 until then.
	 */
	private int defaultTextColor;

	private View.OnClickListener subjectClickListener = new PImageSubjectTagClickListener(this);

	private View.OnClickListener subclassClickListener = new PImageSubclassClickListener(this);

	public PImageSubjectFlowHelper(Activity activity, PImageFlowLayout layout) {
		super(activity, layout);
	}

	/**
	 * Builds a single-line chip with 14dp horizontal and 6dp vertical padding and 12dp text.
	 * Gravity 17 is Gravity.CENTER. The later MIDDLE ellipsize call replaces the earlier END
	 * setting.
	 */
	private TextView createSubjectView(PImageSubject subject, int textColor, Drawable backgroundDrawable) {
		BantangFontText textView = new BantangFontText(getActivity());
		textView.setPadding(DensityUtils.dp2px(14), DensityUtils.dp2px(6), DensityUtils.dp2px(14), DensityUtils.dp2px(6));
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
		textView.setTextColor(textColor);
		textView.setText(subject.getName());
		BackgroundUtils.setBackground(textView, backgroundDrawable);
		textView.setGravity(17);
		textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		return textView;
	}

	/**
	 * Works on child indices of the flow layout, so the chip must be a direct child. Highlight and
	 * row state change only once a valid insert position is found.
	 */
	void onSubjectClick(PImageSubject subject, TextView textView) {
		if (textView == selectedView) {
			if (listener != null) {
				listener.onCustomSubjectAdded(subject.getName());
			}
		} else {
			// A view that is not in the flow layout gives -1, and the click does nothing.
			int index = flowLayout.indexOfFlowChild(textView);
			if (index != -1) {
				// the subclass row goes right after the row holding the clicked subject
				int offset = flowLayout.getRowEndIndex(index);
				// If the clicked chip's row ends at child 4, the subclass row goes at index 5.
				int subIndex = 1 + offset;
				// Index equal to the child count is allowed and means the row is appended at the
				// end.
				if (subIndex >= 0 && subIndex <= flowLayout.getChildCount()) {
					PImageFlowSubLayout targetLayout = null;
					// Reuses the slot only if it already holds a sub layout. Otherwise a new
					// full-width row is inserted there.
					if (subIndex < flowLayout.getChildCount() && flowLayout.getChildAt(subIndex) instanceof PImageFlowSubLayout) {
						targetLayout = (PImageFlowSubLayout) flowLayout.getChildAt(subIndex);
					}

					if (targetLayout == null) {
						targetLayout = new PImageFlowSubLayout(getActivity());
						ViewGroup.LayoutParams layoutParams = createLayoutParams();
						layoutParams.width = LayoutFactory.MATCH_PARENT;
						flowLayout.addView(targetLayout, subIndex, layoutParams);
					} else {
						ViewUtils.showView(targetLayout);
					}

					// Clears the old subclass chips so a reused row shows only this subject's
					// subclasses.
					if (targetLayout.getChildCount() > 0) {
						targetLayout.removeAllViews();
					}

					// With no subclasses the row stays in place but empty, and its anchor is left
					// unchanged.
					if (!CollectionUtils.isEmpty(subject.getSubclass())) {
						targetLayout.setAnchorView(textView);

						for (int i = 0; i < subject.getSubclass().size(); ++i) {
							PImageSubject subclass = subject.getSubclass().get(i);
							TextView subclassView = createSubjectView(subclass, subclassTextColor, DrawableFactory.getSubclassBackground(AppSessionHolder.getInstance().isNightMode()));
							subclassView.setOnClickListener(subclassClickListener);
							targetLayout.addView(subclassView, createLayoutParams());
						}
					}

					// Returns the previous chip to the normal color and background before the new
					// one is highlighted.
					if (selectedView != null) {
						selectedView.setTextColor(defaultTextColor);
						BackgroundUtils.setBackground(selectedView, DrawableFactory.getNormalBackground(AppSessionHolder.getInstance().isNightMode()));
					}

					// A row belonging to another subject is removed, and its chips are reset so
					// they look normal if that row is shown again.
					if (subLayout != null && subLayout != targetLayout) {
						flowLayout.removeView(subLayout);
						applyNormalStyle(subLayout);
					}

					textView.setTextColor(selectedTextColor);
					BackgroundUtils.setBackground(textView, DrawableFactory.getSelectedBackground(AppSessionHolder.getInstance().isNightMode()));
					// Stored last so that the checks above compare against the previous selection.
					selectedView = textView;
					subLayout = targetLayout;
				}
			}
		}
	}

	/**
	 * Casts every child to TextView, so a sub layout must hold only chip views.
	 */
	private void applyNormalStyle(PImageFlowSubLayout layout) {
		if (layout.getChildCount() > 0) {
			for (int i = 0; i < layout.getChildCount(); ++i) {
				TextView textView = (TextView) layout.getChildAt(i);
				textView.setTextColor(defaultTextColor);
				BackgroundUtils.setBackground(textView, DrawableFactory.getNormalBackground(AppSessionHolder.getInstance().isNightMode()));
			}
		}
	}

	/**
	 * Wrap-content size (-2) in both directions, with a 7dp margin on each side.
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
		defaultTextColor = ThemeUtils.getColor(getActivity().getTheme(), AttrRes.subjectTextColor);
		flowLayout = (PImageFlowLayout) root;
	}

	public void setListener(PImageSubjectCallback listener) {
		this.listener = listener;
	}

	/**
	 * Empty names are ignored. A new name replaces any earlier custom chip and is inserted at
	 * index 0 with white text.
	 */
	public void addCustomSubject(String subjectName) {
		if (!StringUtils.isEmpty(subjectName)) {
			if (customTextView != null) {
				flowLayout.removeView(customTextView);
			}

			PImageSubject subject = new PImageSubject();
			subject.setName(subjectName);
			customTextView = createSubjectView(subject, -1, DrawableFactory.getTagBackground());
			flowLayout.addView(customTextView, 0, createLayoutParams());
			customTextView.setOnClickListener(new PImageSubjectAddClickListener(this));
		}
	}

	/**
	 * Removes every child, including any subclass row, and then rebuilds the list from the given
	 * subjects.
	 */
	public void setSubjects(List<PImageSubject> subjects) {
		if (flowLayout.getChildCount() > 0) {
			flowLayout.removeAllViews();
		}

		// Added first into the empty layout, so the custom chip keeps the leading position.
		if (customTextView != null) {
			flowLayout.addView(customTextView);
		}

		if (!CollectionUtils.isEmpty(subjects)) {
			for (int i = 0; i < subjects.size(); ++i) {
				PImageSubject subject = subjects.get(i);
				addSubject(subject);
			}
		}
	}

	/**
	 * Null entries are skipped. The subject is stored as the view tag for its click handling.
	 */
	private void addSubject(PImageSubject subject) {
		if (subject != null) {
			TextView subjectView = createSubjectView(subject, defaultTextColor, DrawableFactory.getNormalBackground(AppSessionHolder.getInstance().isNightMode()));
			subjectView.setTag(subject);
			subjectView.setOnClickListener(subjectClickListener);
			flowLayout.addView(subjectView, createLayoutParams());
		}
	}
}
