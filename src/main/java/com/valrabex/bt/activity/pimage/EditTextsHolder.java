/*
 * Binds three text fields and their clear icons inside a reused view, and exposes the fields
 * through getters. bindView wires each field in the same way. The clear icon gets a listener that
 * empties that field, the field is capped with a ByteLengthFilter of 40, the cursor is moved past
 * any existing text, and a per-field watcher receives the icon. Listeners and watchers reach the
 * fields through this holder's package-visible members. The field members and getters stay null
 * until bindView has run.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.ByteLengthFilter;
import com.valrabex.bt.ViewIds;

public class EditTextsHolder extends ViewWithArgsController {
    EditText firstField;
    EditText secondField;
    EditText thirdField;

    public EditTextsHolder(Activity activity, View convertView) {
        super(activity, convertView);
    }

    @Override
    protected void bindView(View convertView, Object... objects) {
        // Each bind step looks up its own icon and field by id, so the order of the three calls
        // does not matter.
        bindFirstField(convertView);
        bindSecondField(convertView);
        bindThirdField(convertView);
    }

    private void bindFirstField(View convertView) {
        final ImageView button = (ImageView) convertView.findViewById(ViewIds.ivClearFirst);
        button.setOnClickListener(new ClearFirstFieldListener(this));

        firstField = (EditText) convertView.findViewById(ViewIds.etFirst);
        // setFilters replaces any filters the layout had given the field, so only this length cap
        // applies.
        firstField.setFilters(new InputFilter[]{new ByteLengthFilter(40)});
        // Places the cursor after any text already present; for example, "hello" puts it at index
        // 5.
        firstField.setSelection(firstField.getEditableText().length());
        // The watcher is given the clear icon so it can show or hide it as the text changes.
        firstField.addTextChangedListener(new FirstFieldWatcher(this, button));
    }

    private void bindSecondField(View convertView) {
        final ImageView button = (ImageView) convertView.findViewById(ViewIds.ivClearSecond);
        button.setOnClickListener(new ClearSecondFieldListener(this));

        secondField = (EditText) convertView.findViewById(ViewIds.etSecond);
        secondField.setFilters(new InputFilter[]{new ByteLengthFilter(40)});
        secondField.setSelection(secondField.getEditableText().length());
        secondField.addTextChangedListener(new SecondFieldWatcher(this, button));
    }

    private void bindThirdField(View convertView) {
        final ImageView button = (ImageView) convertView.findViewById(ViewIds.ivClearThird);
        button.setOnClickListener(new ClearThirdFieldListener(this));

        thirdField = (EditText) convertView.findViewById(ViewIds.etThird);
        thirdField.setFilters(new InputFilter[]{new ByteLengthFilter(40)});
        thirdField.setSelection(thirdField.getText().length());
        thirdField.addTextChangedListener(new ThirdFieldWatcher(this, button));
    }

    public EditText getFirstField() {
        return firstField;
    }

    public EditText getSecondField() {
        return secondField;
    }

    public EditText getThirdField() {
        return thirdField;
    }
}
