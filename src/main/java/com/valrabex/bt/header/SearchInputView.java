/*
 * Builds a search box from an inflated layout: a rounded background on the input frame that
 * follows night mode, an edit field, and a clear button that starts hidden. An InputTextWatcher is
 * attached to the field, and the clear button empties it through ClearTextListener. Callers read
 * or replace the text and reach the field and frame through the accessors, while input and
 * clearButton are package-visible so those helpers can use them.
 */
package com.valrabex.bt.header;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.theme.AppSessionHolder;

/**
 * 输入框
 */
public class SearchInputView extends ActivityViewController implements Codes
{
    EditText       input;
    private FrameLayout container;
    ImageView clearButton;

    public SearchInputView(Activity activity)
    {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, Object... args)
    {
        // Inflated with no parent; the root is returned below as this controller's view.
        View root = activity.getLayoutInflater().inflate(LayoutIds.searchInput, null);
        container = (FrameLayout) root.findViewById(ViewIds.inputContainer);
        // 输入框背景
        BackgroundUtils.setBackground(container, DrawableFactory.createFilledShape(DensityUtils.dp2px(30),AppSessionHolder.getInstance().isNightMode()));
        input = (EditText) root.findViewById(ViewIds.input);
        input.addTextChangedListener(new InputTextWatcher(this));
        clearButton = (ImageView) root.findViewById(ViewIds.clearButton);
        ViewUtils.hideView(clearButton);
        clearButton.setOnClickListener(new ClearTextListener(this));
        return root;
    }

    public void setText(String text)
    {
        input.setText(text);
        // Puts the cursor after the new text, so further typing continues at the end rather than
        // at the start.
        input.setSelection(input.getText().length());
    }

    public EditText getInput()
    {
        return input;
    }

    public FrameLayout getContainer()
    {
        return container;
    }
    public String getInputText()
    {
        return input.getText().toString();
    }

}
