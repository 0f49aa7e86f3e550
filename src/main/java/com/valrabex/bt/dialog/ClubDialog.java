/*
 * Centered dialog that fills a fixed layout with texts built from the app's name and closes
 * through a separate click listener.
 */
package com.valrabex.bt.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.helper.NameFormatter;
import com.valrabex.bt.view.BantangFontText;

public class ClubDialog extends BaseDialog {
    private TextView[] textViews = new BantangFontText[31];
    private Activity activity;

    public ClubDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void initViews() {
        // The app name feeds all three texts: the heading appends a fixed suffix, and the
        // description and note strings are formatted with the raw name and its NameFormatter
        // version.
        String appName = getContext().getString(StringIds.appName);
        ((TextView) findViewById(ViewIds.clubName)).setText(appName + "会");
        ((TextView) findViewById(ViewIds.clubDescription)).setText(getContext().getString(StringIds.clubDescription, appName, NameFormatter.format(appName)));
        ((TextView) findViewById(ViewIds.clubNote)).setText(getContext().getString(StringIds.clubNote, NameFormatter.format(appName)));
        findViewById(ViewIds.clubClose).setOnClickListener(new ClubDialogCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls need the
        // inflated views.
        setContentView(LayoutIds.dialogClub);
        getWindow().setGravity(Gravity.CENTER);
        initViews();
    }
}
