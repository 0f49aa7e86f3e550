/*
 * Hosts one effect fragment (stickers, tags, filters) inside a ViewPager and forwards listener and
 * state calls to it. bindView creates the fragment and adapter, so every setter and refresh must
 * run after it; before that the fragment field is null. Page selection is reported to an optional
 * canvas callback as cancel or confirm.
 */
package com.valrabex.bt.activity.pimage;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rentalor.ui.ViewWithArgsController;

/**
 * 标签编辑 UI widget，提供贴纸、标签、滤镜界面
 */
public class PImageEditOpWidget extends ViewWithArgsController implements ViewPager.OnPageChangeListener {

    private PImageEditCanvasCallback pageListener;
    /**
     * Created in bindView; all listener setters and refresh delegate to it.
     */
    private PImageEditOpWidgetEffectFra effectFragment;
    private ViewPager pager;

    public PImageEditOpWidget(FragmentActivity context, ViewPager pager) {
        super(context, pager);
    }

    public void setHeight(int height) {
        // Only the layout params are changed; the new height takes effect on the pager's next
        // layout pass.
        pager.getLayoutParams().height = height;
    }

    @Override
    protected void bindView(View view, Object... args) {
        pager = (ViewPager) view;
        effectFragment = PImageEditOpWidgetEffectFra.newInstance(getActivity());
        SingleFragmentPagerAdapter adapter = new SingleFragmentPagerAdapter(getActivity(), ((FragmentActivity) getActivity()).getSupportFragmentManager());
        adapter.setFragment(effectFragment);
        pager.setAdapter(adapter);
        // Registers this widget so that page changes reach onPageSelected.
        pager.setOnPageChangeListener(this);
    }

    public void setTagListener(EffectWidgetCallback listener) {
        effectFragment.setEditListener(listener);
    }

    public void setEffectListener(FilterCallback listener) {
        effectFragment.setEffectSelectListener(listener);
    }

    public void setStickerListener(StickerPackageSelectListener listener) {
        effectFragment.setStickerSelectListener(listener);
    }

    public void setEditable(boolean preview) {
        // The flag is passed through unchanged as the tags-enabled state.
        effectFragment.setTagsEnabled(preview);
    }

    public void refresh() {
        effectFragment.selectDefaultTab();
    }

    public void showFirstPage() {
        pager.setCurrentItem(0, true);
    }

    public boolean isFirstPage() {
        return pager.getCurrentItem() == 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pageListener != null) {
            if (position == 0) {
                pageListener.onCancel();
            } else if (position == 1) {
                pageListener.onConfirm();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
