/*
 * Editing-panel fragment holding three sub-panels (tag hint, filter list, sticker packages) with a
 * radio-group tab bar and a title bar. A tab change shows one panel, hides the other two, retitles
 * the bar and reports the switch to editListener. Filter and sticker choices come back from the
 * panels through this fragment's callbacks and are passed on to effectListener and stickerListener
 * when those are set. onActivityCreated sets the layout and starts the sticker-package request.
 */
package com.valrabex.bt.activity.pimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.api.PostApi;
import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.activity.JzydFragment;

/**
 * 标签界面面板，显示所有编辑功能的多个 tab 界面
 */
public class PImageEditOpWidgetEffectFra extends JzydFragment implements RadioGroup.OnCheckedChangeListener,
        FilterCallback, StickerPackageSelectListener {

    // properties

    RadioGroup tabGroup;
    StickerPackageListFragment stickerPanel;
    EffectWidgetCallback editListener;
    /**
     * Identifier passed with the sticker request to executeHttpTask.
     */
    private final int pageIndex = 1;
    private FilterListFragment filterPanel;
    private FilterCallback effectListener;
    private StickerPackageSelectListener stickerListener;
    private TagHintFragment tagPanel;
    private TextView titleView;

    // methods

    public static PImageEditOpWidgetEffectFra newInstance(Context context) {
        // Created through Fragment.instantiate, so it needs the public no-argument constructor;
        // listeners are supplied afterwards through the setters.
        return (PImageEditOpWidgetEffectFra) Fragment.instantiate(context, PImageEditOpWidgetEffectFra.class.getName());
    }

    //显示标签面板
    private void showTagMode() {
        titleView.setText("标签");
        tagPanel.show();
        filterPanel.hide();
        stickerPanel.hide();
        // The tag tab reports onTagTab; the filter and sticker tabs below report onMoreTab and
        // onDoneTab.
        if (editListener != null) {
            editListener.onTagTab();
        }
    }

    //显示滤镜面板
    private void showFilterMode() {
        titleView.setText("滤镜");
        filterPanel.show();
        tagPanel.hide();
        stickerPanel.hide();
        if (editListener != null) {
            editListener.onMoreTab();
        }
    }

    //显示贴图面板
    private void showStickerMode() {
        titleView.setText("贴纸");
        stickerPanel.show();
        tagPanel.hide();
        filterPanel.hide();
        if (editListener != null) {
            editListener.onDoneTab();
        }
    }

    private void loadStickers() {
        // Results go to a StickerPackageLoadCallback built with this fragment and
        // StickerPackage.class.
        executeHttpTask(pageIndex, PostApi.stickers(), new StickerPackageLoadCallback(this, StickerPackage.class));
    }

    public void setEditListener(EffectWidgetCallback listener) {
        this.editListener = listener;
    }

    public void setEffectSelectListener(FilterCallback listener) {
        this.effectListener = listener;
    }

    public void setStickerSelectListener(StickerPackageSelectListener listener) {
        this.stickerListener = listener;
    }

    @Override
    public void onStickerPackageSelected(StickerPackage stickerPackage) {
        // Selections from stickerPanel are dropped when no listener is set.
        if (stickerListener != null) {
            stickerListener.onStickerPackageSelected(stickerPackage);
        }
    }

    public void setTagsEnabled(boolean enabled) {
        // No-op before initContentView has created tagPanel.
        if (tagPanel != null) {
            tagPanel.setHintMode(enabled);
        }
    }

    @Override
    public Bitmap getScaledBitmap(int width) {
        // Returns null when no effect listener is set, so callers must handle a null bitmap.
        return effectListener == null ? null : effectListener.getScaledBitmap(width);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void applyFilter(int value) {
        if (effectListener != null) {
            effectListener.applyFilter(value);
        }
    }

    @Override
    protected void initTitleView() {
        // The left back icon and the right 下一步 text get click listeners built with this fragment.
        addTitleLeftImageView(DrawableRes.icTitleBack, new StickerTabClickListener(this));
        titleView = addTitleMiddleTextView("");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        FontManager.applyTypeface(titleView);
        TextView textView = addTitleRightTextView("下一步", new FilterTabClickListener(this));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        FontManager.applyTypeface(textView);
    }

    @Override
    protected void initContentView() {
        // Each panel gets its own container view; the filter and sticker panels call back into
        // this fragment.
        tagPanel = new TagHintFragment(getActivity(), findViewById(ViewIds.tagPanel));
        filterPanel = new FilterListFragment(getActivity(), findViewById(ViewIds.filterPanel));
        filterPanel.setCallback(this);
        stickerPanel = new StickerPackageListFragment(getActivity(), findViewById(ViewIds.stickerPanel));
        stickerPanel.setCallback(this);
        tabGroup = (RadioGroup) findViewById(ViewIds.tabGroup);
        final View widgetView = findViewById(ViewIds.effectWidgetLayout);
        // The widget layout is watched for global layout passes through
        // EditFragmentLayoutListener.
        widgetView.getViewTreeObserver().addOnGlobalLayoutListener(new EditFragmentLayoutListener(this, widgetView));
    }

    public void selectDefaultTab() {
        // Does nothing until initContentView has found tabGroup; checking tagTab drives the tag
        // panel through onCheckedChanged when this fragment is the group's listener.
        if (tabGroup != null) {
            tabGroup.check(ViewIds.tagTab);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set here, then stickers are requested once per activity creation.
        setContentView(LayoutIds.fra_pimage_edit_effect);
        loadStickers();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids are ignored, leaving the current panel visible.
        if (checkedId == ViewIds.tagTab) {//标签
            showTagMode();
        } else if (checkedId == ViewIds.filterTab) {//滤镜
            showFilterMode();
        } else if (checkedId == ViewIds.stickerTab) {//贴纸
            showStickerMode();
        }
    }
}
