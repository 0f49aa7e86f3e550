/*
 * A tab icon with two modes. reset shows a local icon stretched to 22x23dp at full opacity. setup
 * loads a remote avatar as a 25dp center-cropped square. The ready flag is set only by setup.
 * While it is set, setSelected shows the avatar at full alpha when selected and at half alpha when
 * not. In reset mode, selection changes leave alpha unchanged.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.callback.Codes;
import com.nineoldandroids.view.ViewHelper;

/**
 * Description : 用来显示头像和 默认一个image，状态改变，主要是透明度改变。
 */
public class MainTabAvatarView extends AsyncImageView implements Codes {

    public MainTabAvatarView(Context c, AttributeSet attrs) {
        super(c, attrs);
        ViewUtils.showWord(this, "我的");
    }

    private void applyOpaque() {
        // The check skips the setAlpha call when the view is already at the target alpha.
        if (1f != ViewHelper.getAlpha(this)) {
            ViewHelper.setAlpha(this, 1f);
        }
    }

    private void applyDimmed() {
        if (0.5f != ViewHelper.getAlpha(this)) {
            ViewHelper.setAlpha(this, 0.5f);
        }
    }

    private void applyAlpha(boolean selected) {
        if (selected) {
            applyOpaque();
        } else {
            applyDimmed();
        }
    }

    private boolean ready;

    public void reset() {
        // This requires MarginLayoutParams to already be set on the view, or the cast fails.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.width = DensityUtils.dp2px(22f);
        lp.height = DensityUtils.dp2px(23f);
        // setup never touches bottomMargin, so the zero set here carries over into avatar mode.
        lp.bottomMargin = 0;
        setLayoutParams(lp);
        setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(null, DrawableRes.app_tab_home_discover_icon_normal);
        applyOpaque();
        ready = false;
    }

    /**
     * 加载网络头像
     */
    public void setup(String url) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.width = DensityUtils.dp2px(25f);
        lp.height = lp.width;
        setLayoutParams(lp);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImage(url, DrawableRes.app_user_default_avatar_icon);
        // Selection changes made before ready was set were skipped, so the current state is
        // applied now.
        applyAlpha(isSelected());
        ready = true;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (ready) {
            applyAlpha(selected);
        }
    }
}
