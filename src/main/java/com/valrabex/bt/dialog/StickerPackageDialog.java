/*
 * Bottom dialog showing a sticker package's icon, name and description plus its stickers in list
 * rows sized from the screen width. onCreate sets the layout, anchors the window to the bottom at
 * full width, then binds the views. Item clicks go to a StickerItemClickListener that is given
 * both this dialog and the adapter. The listener field holds the StickerSelectListener set from
 * outside.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.pimage.StickerGridAdapter;
import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.bt.callback.Codes;

/**
 * 贴纸包详情dialog<br>
 */
public class StickerPackageDialog extends BaseDialog implements Codes
{

    private StickerPackage stickerPackage;
    StickerSelectListener listener;

    public StickerPackageDialog(Context context, StickerPackage stickerPackage)
    {
        super(context, StyleRes.dialog_bottom);
        this.stickerPackage = stickerPackage;
    }

    /**
     * The computed cell height is passed in, with the sticker gap passed as marginBottom.
     */
    private StickerGridAdapter createAdapter(int sticker_height, int marginBottom)
    {
        StickerGridAdapter adapter = new StickerGridAdapter(sticker_height, marginBottom);
        adapter.setData(stickerPackage.getSubclass());
        adapter.setOnItemViewClickListener(new StickerItemClickListener(this, adapter));
        return adapter;
    }

    private void initWindow()
    {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化界面
     */
    private void bindViews()
    {
        AsyncImageView iconView = (AsyncImageView) findViewById(ViewIds.sticker_icon);
        iconView.loadImage(stickerPackage.getIcon(), DrawableRes.default_image);

        TextView labelView = (TextView) findViewById(ViewIds.sticker_name);
        labelView.setText(stickerPackage.getName());

        TextView descView = (TextView) findViewById(ViewIds.sticker_desc);
        descView.setText(stickerPackage.getDesc());

        int sticker_margin = DensityUtils.dp2px(6F);// 图标之间的间隙 = 6dp
        int sticker_count_single_line = 4;// 每行图标数量 = 4个
        // Four stickers per row share the width left after five 6dp gaps, one at each edge and
        // three between; at 1080 px and density 3 that is (1080 - 5*18) / 4 = 247 px after integer
        // division.
        int indicator_width_total = screenWidth - sticker_margin * (sticker_count_single_line + 1);
        int sticker_height = indicator_width_total / sticker_count_single_line;

        ListView stickerList = (ListView) findViewById(ViewIds.sticker_list);
        stickerList.addHeaderView(ViewUtils.createSpaceView(getContext(), DensityUtils.dp2px(7F)));
        stickerList.addFooterView(ViewUtils.createSpaceView(getContext(), DensityUtils.dp2px(7F)));
        stickerList.setAdapter(createAdapter(sticker_height, sticker_margin));

        View expression_indicator = findViewById(ViewIds.sticker_panel);
        // The panel is fixed to three and a half rows plus three gaps and a further 72dp and 9dp;
        // with the numbers above, 3*18 + (int)(3.5*247) + 216 + 27 = 1161 px.
        expression_indicator.getLayoutParams().height = sticker_margin * 3 + (int) (3.5f * sticker_height) + (DensityUtils.dp2px(72F) + DensityUtils.dp2px(9F));
    }

    public void setListener(StickerSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_sticker_package);
        initWindow();
        bindViews();
    }
}
