/*
 * Toast view whose content is inflated from div_icon_toast. It keeps references to the layout's
 * icon image and title text, looked up by their view ids.
 */
package com.valrabex.bt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

/**
 * Description : 带icon toast div.
 * <p>
 */
public class IconToastView extends BaseToastView {

    private AsyncImageView iconView;
    private TextView titleView;

    public IconToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public View createContentView() {
        // A null parent is used because BaseToastView.init adds the view itself with its own
        // full-width, 48dp layout params.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.div_icon_toast, null);
        // These fields are assigned during the super constructor, so they must keep no
        // initializers or they would be reset to null afterwards.
        iconView = (AsyncImageView) contentView.findViewById(ViewIds.iv_icon);
        titleView = (TextView) contentView.findViewById(ViewIds.tv_title);
        return contentView;
    }

}
