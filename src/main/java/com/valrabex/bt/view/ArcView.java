/*
 * Draws a filled circle whose size comes from the view's width and height. Its colour follows
 * night mode at creation and any later theme colour change. The view tags itself under
 * tag_theme_view so theme code can find it and call changeThemeColor.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valrabex.bt.ColorRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.listener.ThemeColorChangeable;

public class ArcView extends View implements ThemeColorChangeable {
    private Paint paint;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Night mode uses the app theme colour; otherwise -1 is the ARGB int for opaque white.
        if (AppSessionHolder.getInstance().isNightMode()) {
            paint.setColor(getResources().getColor(ColorRes.app_theme_color));
        } else {
            paint.setColor(-1);
        }
        paint.setStyle(Paint.Style.FILL);
        // Registers the view under the theme tag so it can be found when the theme colour changes.
        setTag(ViewIds.tag_theme_view, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The centre sits at y = radius, so the circle's top touches the top edge. Example: width
        // 300 and height 200 give 900 - 800 = 100, a circle centred at (150, 100) spanning y 0 to
        // 200 and x 50 to 250.
        int radius = width * 3 - height * 4;
        canvas.drawCircle(getWidth() / 2, radius, radius, paint);
    }

    @Override
    public boolean changeThemeColor(int color) {
        if (null != paint) {
            paint.setColor(color);
        }
        // Redraws with the new paint colour. It always reports that the change was handled.
        invalidate();
        return true;
    }
}
