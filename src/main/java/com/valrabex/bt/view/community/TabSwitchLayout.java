/*
 * Drives a two-tab switch view. createView inflates the layout, caches its buttons, texts and
 * indicators, and gives each button a click listener that calls switchListener and then selectLeft
 * or selectRight. selectedTab holds 1 for left and 2 for right, and the listeners read it to skip
 * taps on the tab already chosen. The offsets are only stored here for callers to read back.
 */
package com.valrabex.bt.view.community;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

public class TabSwitchLayout extends ActivityViewController {

    private FrameLayout leftButton;

    private FrameLayout rightButton;

    private TextView leftText;

    private TextView rightText;

    private View leftIndicator;

    private View rightIndicator;

    private int leftOffset = 0;

    private int rightOffset = 0;

    TabSwitchListener switchListener;

    /**
     * Starts at 1, so a left tap does nothing until the right tab has been chosen.
     */
    public int selectedTab = 1;

    public boolean noMoreChoice;

    public boolean noMoreLatest;

    public TabSwitchLayout(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, Object... agr) {
        // The view fields stay null until this runs, so setTabTexts, selectLeft and selectRight
        // need createView to have run first.
        View view = activity.getLayoutInflater().inflate(LayoutIds.layout_tab_switch, null);

        {
            leftButton = (FrameLayout) view.findViewById(ViewIds.fl_left);
            rightButton = (FrameLayout) view.findViewById(ViewIds.fl_right);
            leftText = (TextView) view.findViewById(ViewIds.tv_left);
            rightText = (TextView) view.findViewById(ViewIds.tv_right);
            leftIndicator = view.findViewById(ViewIds.v_left_indicator);
            rightIndicator = view.findViewById(ViewIds.v_right_indicator);
        }

        {
            leftButton.setOnClickListener(new TabSwitchLeftListener(this));
            rightButton.setOnClickListener(new TabSwitchRightListener(this));
        }
        return view;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setSwitchListener(TabSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Reads indexes 0 and 1, so an array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setTabTexts(String[] texts) {
        leftText.setText(texts[0]);
        rightText.setText(texts[1]);
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public int getRightOffset() {
        return rightOffset;
    }

    /**
     * Changes only the indicators and selectedTab and never calls switchListener; the click
     * listeners call it after their callback.
     */
    public void selectRight() {
        leftIndicator.setVisibility(View.VISIBLE);
        rightIndicator.setVisibility(View.INVISIBLE);
        selectedTab = 2;
    }

    public void selectLeft() {
        rightIndicator.setVisibility(View.VISIBLE);
        leftIndicator.setVisibility(View.INVISIBLE);
        selectedTab = 1;
    }

}
