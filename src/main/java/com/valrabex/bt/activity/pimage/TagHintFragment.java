/*
 * Panel that holds the tag hint row, which bindView sets to the non-hint state.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.rentalor.ui.ViewWithArgsController;

public class TagHintFragment extends PanelController
{
    private LinearLayout container;
    private TextView hintText;

    public TagHintFragment(Activity c, View v)
    {
        super(c, v);
    }

    @Override
    protected void bindView(View v, Object... args)
    {
        container = (LinearLayout) v.findViewById(ViewIds.llTagHint);
        hintText = (TextView) v.findViewById(ViewIds.tvTagHintTip);
        // Starting in the non-hint state keeps the container gone until a caller turns hint mode
        // on.
        setHintMode(false);
    }

    /**
     * true makes the container visible with a prompt to tap the image and keep adding tags. false
     * makes it gone and sets the prompt to tap the image and add tag info, so that text is already
     * in place when the container is shown later.
     */
    public void setHintMode(boolean hint)
    {
        if (hint)
        {
            ViewUtils.showView(container);
            hintText.setText("点击图片，继续添加标签");
        }
        else
        {
            ViewUtils.goneView(container);
            hintText.setText("点击图片，添加标签信息");
        }
    }
}
