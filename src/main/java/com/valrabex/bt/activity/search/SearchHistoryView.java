/*
 * Keeps recent search words as a row of tappable tags. bindView loads the saved list from app
 * settings and draws it. addHistory and clearHistory change the list, save it through saveHistory
 * and redraw it. A tapped tag goes through onClick, which moves it to the front and passes it to
 * the listener. The history field is what both drawing and saving read, and bindView must run
 * first because renderHistory adds to the flowLayout it looks up.
 */
package com.valrabex.bt.activity.search;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.view.FlowLayout;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;

import java.util.ArrayList;

public class SearchHistoryView extends ViewWithArgsController implements View.OnClickListener, Codes {

    private FlowLayout flowLayout;
    private ArrayList<String> history;
    private SearchHistoryListener listener;

    public SearchHistoryView(Activity activity, View contentView) {
        super(activity, contentView);
    }

    private TextView createTagView(String tag, int color) {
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
     * Drops the list and saves that before redrawing the now empty tag area.
     */
    final void clearHistory() {
        history = null;
        saveHistory();
        renderHistory();
    }

    /**
     * Rebuilds every tag from scratch on each call, so the shown tags always follow the list
     * order; the color is resolved once from the theme and shared by all tags.
     */
    private void renderHistory() {
        if (flowLayout.getChildCount() > 0) {
            flowLayout.removeAllViews();
        }
        if (CollectionUtils.isEmpty(history)) {
            isViewReady();
        } else {
            int color = ThemeUtils.getColor(getActivity().getTheme(), AttrRes.tagTextColor);
            for (int j = 0; j < history.size(); j++) {
                TextView textView = createTagView(history.get(j), color);
                flowLayout.addView(textView, createItemLayoutParams());
            }
            showView();
        }

    }

    /**
     * Each tag gets fresh params: content width, 28dp high, 6dp margin on every side, so
     * neighbouring tags sit 12dp apart.
     */
    private LayoutParams createItemLayoutParams() {

        MarginLayoutParams lp =
                new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(28));
        lp.leftMargin = DensityUtils.dp2px(6);
        lp.rightMargin = DensityUtils.dp2px(6);
        lp.bottomMargin = DensityUtils.dp2px(6);
        lp.topMargin = DensityUtils.dp2px(6);
        return lp;
    }

    @Override
    protected void bindView(View rootView, Object... args) {
        flowLayout = (FlowLayout) rootView.findViewById(ViewIds.historyFlowLayout);
        rootView.findViewById(ViewIds.historyClear).setOnClickListener(new HistoryClearClickListener(this));
        // History is loaded before the first render so saved words show as soon as the view is
        // bound.
        history = BtApp.getAppSettings().getSearchHistory();
        renderHistory();
    }

    public void setListener(SearchHistoryListener l) {
        this.listener = l;
    }

    /**
     * Example: with [a,b,c,d,e,f], adding " c " trims to "c", removes it and reinserts it first,
     * giving [c,a,b,d,e,f]; adding "g" then gives seven entries and the last one, f, is dropped.
     * Only one entry is removed per call, so the cap holds only if the list had at most six
     * beforehand. Blank or whitespace-only keys change nothing.
     */
    public void addHistory(String key) {
        key = StringUtils.trim(key);
        if (!StringUtils.isEmpty(key)) {
            if (history == null) {
                history = new ArrayList<>();
            }
            // newest first, at most 6 entries
            history.remove(key);
            history.add(0, key);
            if (CollectionUtils.size(history) > 6) {
                history.remove(history.size() - 1);
            }
            renderHistory();
            saveHistory();
        }
    }

    public void saveHistory() {
        BtApp.getAppSettings().setSearchHistory(history);
    }


    @Override
    public void onClick(View v) {
        // The text is read before addHistory rebuilds all tags, which removes this view from the
        // layout.
        TextView tv = (TextView) v;
        String key = tv.getText().toString();
        addHistory(key);
        if (listener != null) {
            listener.onHistoryWordSelected(key);
        }
    }
}
