/*
 * Builds a two-button tab bar. createView inflates it, sets the formatted title and attaches the
 * left and right click listeners, which report to the SwitchCallback and then move the indicator.
 * showLeftView and showRightView toggle the two indicator views and record the shown side in
 * tabIndex. selectedIndex is stored and read separately, and the clicks never change it.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.helper.StringHelper;

public class TopicTabController extends ActivityViewController {

    private View leftView;
    private View rightView;
    /**
     * Starts at 1, the value showRightView sets; showLeftView sets 2.
     */
    public int tabIndex = 1;
    private int selectedIndex = 0;

    /**
     * Package-private so the click listeners can check and call it; while it is null, tab clicks
     * do nothing.
     */
    SwitchCallback callback;

    private FrameLayout leftButton, rightButton;


    public TopicTabController(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, Object... args) {
        View view = activity.getLayoutInflater().inflate(LayoutIds.topic_tab_switch, null);

        TextView title = (TextView) view.findViewById(ViewIds.tv_tab_title);
        title.setText(StringHelper.format(activity.getString(StringIds.topic_tab_title)));

        leftButton = (FrameLayout) view.findViewById(ViewIds.fl_tab_left);
        rightButton = (FrameLayout) view.findViewById(ViewIds.fl_tab_right);

        leftView = view.findViewById(ViewIds.v_tab_left_indicator);
        rightView = view.findViewById(ViewIds.v_tab_right_indicator);

        leftButton.setOnClickListener(new LeftClickListener(this));
        rightButton.setOnClickListener(new RightClickListener(this));

        return view;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCallback(SwitchCallback callback) {
        this.callback = callback;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Needs createView to have run first, since the indicator views are null until then.
     */
    public void showLeftView() {
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.INVISIBLE);
        tabIndex = 2;
    }

    public void showRightView() {
        rightView.setVisibility(View.VISIBLE);
        leftView.setVisibility(View.INVISIBLE);
        tabIndex = 1;
    }
}
