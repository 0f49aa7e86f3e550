/*
 * Controller for the hot-words panel: bindView finds the FlowLayout and hides the panel,
 * showHotWords rebuilds it with one bordered single-line tag per word, and a tap on a tag records
 * a stats event and passes the tag's text to the listener. bindView has to run before showHotWords
 * because it sets hotFlowLayout. The panel stays hidden until showHotWords gets a non-empty list.
 */
package com.valrabex.bt.activity.search;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.FlowLayout;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;
import com.valrabex.lib.analytics.StatsReporter;

import java.util.List;

public class SearchHotWordView extends ViewWithArgsController
        implements View.OnClickListener, Codes {

    private FlowLayout hotFlowLayout;

    private SearchHotWordListener listener;

    public SearchHotWordView(Activity activity, View contentView) {
        super(activity, contentView);
    }

    /**
     * Builds one tag view. The later MIDDLE ellipsize call replaces END, so over-long words are
     * cut in the middle. The border follows the night-mode flag as it stands when the tag is
     * created.
     */
    private TextView createHotWordView(String tag, int color) {
        BantangFontText textView = new BantangFontText(getActivity());
        textView.setPadding(DensityUtils.dp2px(14), 0, DensityUtils.dp2px(14), 0);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(color);
        textView.setText(tag);
        BackgroundUtils.setBackground(textView, DrawableFactory.createGrayBorderShape(AppSessionHolder.getInstance().isNightMode()));
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * Builds new params for each child: content width, 28dp tall, with a 6dp margin on every side.
     */
    private LayoutParams createItemLayoutParams() {

        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils
                .dp2px(28));
        lp.leftMargin = DensityUtils.dp2px(6);
        lp.rightMargin = DensityUtils.dp2px(6);
        lp.bottomMargin = DensityUtils.dp2px(6);
        lp.topMargin = DensityUtils.dp2px(6);
        return lp;
    }

    @Override
    protected void bindView(View rootView, Object... args) {
        hotFlowLayout = (FlowLayout) rootView.findViewById(ViewIds.hotFlowLayout);
        hideView();
    }

    public void setListener(SearchHotWordListener l) {
        this.listener = l;
    }

    /**
     * Removes the old tags first so repeated calls don't stack them. An empty list hides the
     * panel. Otherwise the theme's tag text color is resolved once and shared by every tag.
     */
    public void showHotWords(List<String> items) {
        if (hotFlowLayout.getChildCount() > 0) {
            hotFlowLayout.removeAllViews();
        }
        if (CollectionUtils.isEmpty(items)) {
            hideView();
        } else {
            int color = ThemeUtils.getColor(getActivity().getTheme(), AttrRes.tagTextColor);
            for (int j = 0; j < items.size(); j++) {
                TextView hotTextView = createHotWordView(items.get(j), color);
                hotFlowLayout.addView(hotTextView, createItemLayoutParams());
            }
            showView();
        }
    }

    @Override
    public void onClick(View v) {
        // In this class the listener is only attached to the tag TextViews from createHotWordView,
        // which is what the cast relies on. The text goes through filterNull before it is reported
        // and forwarded.
        TextView tv = (TextView) v;
        String text = StringUtils.filterNull(ViewUtils.getText(tv));
        StatsReporter.onEvent(getActivity(), "SEARCH_EDIT_HISTORY_HOT_CLICK", text);
        // Without a listener the click is still counted in stats.
        if (this.listener != null) {
            this.listener.onHotWordSelected(text);
        }
    }
}
