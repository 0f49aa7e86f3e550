/*
 * Dialog showing a single message; text set before creation is held and applied when the view is
 * bound.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

public class TextDialog extends BaseDialog {
    private TextView textView;
    private String pendingText;

    public TextDialog(Context context) {
        super(context);
    }

    private void bindTextView() {
        textView = (TextView) findViewById(ViewIds.dialogTextView);
        textView.setText(pendingText);
    }

    public void setMessage(String message) {
        // Before onCreate the TextView has not been looked up, so the text waits in pendingText;
        // after that it goes straight to the view.
        if (textView == null) {
            pendingText = message;
        }
        else {
            textView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogText);
        bindTextView();
    }
}
