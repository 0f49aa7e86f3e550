/*
 * Crops a picked image to a square and hands the result to the tag editor. launch packs the image
 * path plus the subject, topic, group and tag extras. The base class loads the image from
 * getImagePath, and onConfirm clips it at screen-width size, then forwards the bitmap and the same
 * four extras to PImageEditActivity.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.Dimens;
import com.valrabex.bt.activity.album.ImageClipBaseActivity;

import java.util.ArrayList;

/**
 * 贴标签裁剪界面
 * 下一步
 */
public class PImageClipActivity extends ImageClipBaseActivity {

    public static void launch(Activity activity, String imagePath, String subjectId, String topicId,
                              String postGroupId, ArrayList<String> tags) {
        Intent intent = new Intent();
        intent.setClass(activity, PImageClipActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("groupId", postGroupId);
        intent.putExtra("tags", tags);
        activity.startActivity(intent);
    }

    @Override
    protected String getImagePath() {
        return getIntent().getStringExtra("imagePath");
    }

    @Override
    protected void onConfirm() {
        // Output side equals the screen width, so with the 1.0 ratio a 1080-pixel-wide screen
        // yields a 1080x1080 bitmap.
        int outputSize = Dimens.getScreenWidth();
        Bitmap bitmap = getClippedBitmap(outputSize);
        // A null clip is treated as running out of memory: the image view memory cache is cleared
        // and the user stays on this screen to retry.
        if (bitmap == null) {
            AsyncImageView.clearMemoryCache();
            showToast("内存不足, 请重试!");
        } else {
            PImageEditActivity.launch(this, bitmap, getIntent().getStringExtra("subjectId"),
                    getIntent().getStringExtra("topicId"), getIntent().getStringExtra("groupId"),
                    (ArrayList<String>) getIntent().getSerializableExtra("tags"));
            finish();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // 1.0 keeps the crop box square, with width equal to height.
        setClipRatio(1.0F);
        setTitleText("下一步");
    }

}
