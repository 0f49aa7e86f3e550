/*
 * Centered dialog that displays one drawable resource, passed by id to the constructor, with its
 * own theme and window animation.
 */
package com.valrabex.bt.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;

public class ImageDialog extends BaseDialog {
    private int imageResId;

    public ImageDialog(Activity activity, int image) {
        super(activity, StyleRes.imageDialog);
        imageResId = image;
    }

    // This dialog is not registered with the session holder.
    @Override
    protected void registerDialog() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogImage);
        // The stored id is applied here, after setContentView, because the ImageView exists only
        // once the layout is inflated; no setter exists to change the image later.
        ImageView imageView = (ImageView) findViewById(ViewIds.dialogImageView);
        imageView.setImageResource(imageResId);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(StyleRes.imageDialogAnimation);
    }
}
