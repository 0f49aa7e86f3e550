/*
 * Dialog that lists the given strings as tappable text rows separated by thin dividers. onCreate
 * sets the layout and then builds one row per string in addTextItems. Each row gets an
 * IndexClickListener holding its index, and dispatchItemClick passes an index, text and view to
 * the callback set with setItemClickListener.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentalor.util.DensityUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;

/**
 * 文字列表选择dialog<br>
 */
public class TextListDialog extends BaseDialog {

    private Context context;
    private ItemClickCallback listener;
    String[] items;

    public TextListDialog(Context context, String[] ids) {
        super(context);
        this.context = context;
        this.items = ids;
    }

    private void addTextItems() {
        // Theme colors and the item background are read once and shared by every row.
        Resources.Theme currentTheme = context.getTheme();
        int textColor = ThemeUtils.getColor(currentTheme, AttrRes.dialogItemTextColor);
        int dividerColor = ThemeUtils.getColor(currentTheme, AttrRes.dividerColor);
        int drawableId = ThemeUtils.getResourceId(currentTheme, AttrRes.itemBackground);
        BantangFontText fontText;
        LinearLayout.LayoutParams params = null;
        View divider = null;
        LinearLayout container = (LinearLayout) findViewById(ViewIds.text_list_container);
        // Each item adds two children, a text row followed by a 1px divider, so three items give
        // six children: text, divider, text, divider, text, divider. A null array throws here; an
        // empty one adds nothing.
        for (int i = 0; i < items.length; i++) {
            fontText = new BantangFontText(context);
            fontText.setTextColor(textColor);
            fontText.setText(items[i]);
            fontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            // -1 is MATCH_PARENT for both width and height.
            params = new LinearLayout.LayoutParams(-1, -1);
            fontText.setPadding(DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F));
            divider = new View(context);
            divider.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
            divider.setBackgroundColor(dividerColor);
            container.addView(fontText, params);
            container.addView(divider);
            fontText.setBackgroundResource(drawableId);
            fontText.setOnClickListener(new IndexClickListener(this, i));
        }
    }

    public void dispatchItemClick(int index, String text, View view) {
        // Without a callback set, the click is dropped.
        if (listener != null) {
            listener.onItemClick(index, text, view);
        }
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the same array that was passed to the constructor.
     */
    public String[] getItems() {
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before addTextItems, which looks up the container view in it.
        setContentView(LayoutIds.dialog_text_list);
        getWindow().setGravity(Gravity.CENTER);
        addTextItems();
    }
}
