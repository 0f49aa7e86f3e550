/*
 * Drives a title bar's fade from one alpha value between 0 and 255. A two-layer background
 * crossfades between a theme colour and a transparent or banner layer, and the views passed in as
 * args fade along with it. bindView must run before the background is built, because it stores the
 * root view that receives it.
 */
package com.valrabex.bt.header;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.ui.ViewWithArgsController;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.theme.ThemeUtils;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏渐变背景，按透明度切换两层背景，并同步标题栏子 view 的透明度
 */
public class TitleAlphaView extends ViewWithArgsController
{
    private List<View> views;
    /** 背景 */
    private LayerDrawable backgroundDrawable;
    private int           alpha             = 0;
    private boolean       hasBackgroundImage;
    private View rootView;

    public TitleAlphaView(Activity activity, View parent, boolean hasBackgroundImage, Object... args)
    {
        super(activity, parent, args);
        this.hasBackgroundImage = hasBackgroundImage;
    }

    private void applyAlpha(int alpha)
    {
        if(null != views && !CollectionUtils.isEmpty(views))
        {
            // Views tagged with Integer 2 get the inverse value: alpha 51 gives 0.2 to plain views
            // and 0.8 to tagged ones. A non-null tag that is not an Integer fails the cast.
            for(int i = 0; i < views.size(); i++)
            {
                // tag 为 2 的 view 透明度反向变化
                if(null != views.get(i).getTag() && 2 == (Integer) views.get(i).getTag())
                {
                    ViewHelper.setAlpha(views.get(i), 1 - (alpha / 255f));
                }
                else
                {
                    ViewHelper.setAlpha(views.get(i), alpha / 255f);
                }
            }
        }
    }

    @Override
    protected void bindView(View parent, Object... args)
    {
        rootView = parent;
        views = new ArrayList<View>();
        if(null != args)
        {
            for(int i = 0; i < args.length; i++)
            {
                // Args that are not Views are ignored.
                if(args[i] instanceof View)
                {
                    views.add((View) args[i]);
                }
            }
            // Makes plain views fully transparent and tag-2 views opaque, matching the starting
            // alpha of 0.
            applyAlpha(0);
        }
    }

    public boolean setTitleAlpha(int alpha)
    {
        // Clamped to 0..255, so -5 becomes 0 and 300 becomes 255.
        if(alpha < 0)
        {
            alpha = 0;
        }
        alpha = alpha > 255 ? 255 : alpha;
        // Because alpha starts at 0, a first call with 0 returns false and does not build or
        // install the background.
        if(this.alpha == alpha)
        {// 避免不必要的设置，影响性能
            return false;
        }
        // Layer 0 (the theme colour) follows alpha and layer 1 takes the complement; at 100 they
        // get 100 and 155.
        getBackgroundDrawable().getDrawable(0).setAlpha(alpha);// hight
        getBackgroundDrawable().getDrawable(1).setAlpha(255 - alpha);// low
        applyAlpha(alpha);
        // 记录透明度
        this.alpha = alpha;
        return true;
    }

    public LayerDrawable getBackgroundDrawable()
    {
        Resources.Theme theme = getActivity().getTheme();
        // Built once on first use; later calls return the same instance.
        if(null == backgroundDrawable)
        {
            // 渐变时候背景
            Drawable highDrawable = new ColorDrawable(ThemeUtils.getColor(theme,AttrRes.titleBackgroundColor));
            // 用于设置背景透明度
            Drawable lowDrawable = new ColorDrawable(Color.TRANSPARENT);
            if (hasBackgroundImage) {
                lowDrawable = rootView.getResources().getDrawable(DrawableRes.swipe_banner_layout);
            }
            backgroundDrawable = new LayerDrawable(new Drawable[] { highDrawable, lowDrawable });
            // The current alpha is applied at once, so the new background matches the last value
            // set.
            highDrawable.setAlpha(alpha);// hight
            lowDrawable.setAlpha(255 - alpha);// low
            DebugLog.debug("reset title drawable");
            BackgroundUtils.setBackground(rootView, backgroundDrawable);
        }
        return backgroundDrawable;
    }
}
