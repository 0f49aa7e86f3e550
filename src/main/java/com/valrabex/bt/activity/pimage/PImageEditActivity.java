/*
 * Hosts the tag-and-sticker editing step for a clipped image. launch stores the bitmap in
 * BitmapCache and passes only its key. initContentView takes the bitmap back, builds the canvas
 * fragment and the op widget below it, and wires the widget's tab, effect and sticker callbacks to
 * this activity and the canvas. Broadcasts from PImageEditTagEditActivity zoom the canvas while
 * its panel opens or closes. publish saves the canvas to a file, launches PImagePublishActivity
 * with the pass-through extras, tells the picker to finish and closes; onDestroy unregisters the
 * receiver and frees the bitmaps and the cache.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StorageUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.BitmapCache;
import com.valrabex.bt.theme.AppSessionHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * 贴标签图片编辑界面
 * 对裁剪好的图片添加标签和贴图操作
 * 点击下一步进入发布界面
 */
public class PImageEditActivity extends BtFragmentActivity implements EffectWidgetCallback, Codes {
    // properties

    PImageEditCanvasFragment canvasFragment;
    PImageEditOpWidget editor;
    /**
     * Request code shared with the canvas fragment; onActivityResult only forwards results that
     * carry it.
     */
    private final int requestCode = 1;
    /**
     * Set only in initContentView; finishIfNoBitmap reads it to close the screen when no bitmap
     * came back from the cache.
     */
    private boolean hasBitmap;
    private boolean publishing;
    private BroadcastReceiver tagReceiver = new ActionReceiver(this);
    private View.OnTouchListener touchListener = new PImageEditTouchListener(this);

    // methods

    public static void launch(Activity activity, Bitmap bitmap, String subjectId, String topicId,
                              String groupId, ArrayList<String> tags) {
        Intent intent = new Intent();
        intent.setClass(activity, PImageEditActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("tags", tags);
        // The bitmap travels through the shared BitmapCache rather than the Intent; the key extra
        // is left out when putBitmap returns an empty key.
        String bitmapKey = BitmapCache.getInstance().putBitmap(bitmap);
        if (!StringUtils.isEmpty(bitmapKey)) {
            intent.putExtra("bmpKey", bitmapKey);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
        // takeBitmap pairs with putBitmap in launch; if no bitmap comes back, hasBitmap ends false
        // and onCreate finishes the activity.
        Bitmap bitmap = BitmapCache.getInstance().takeBitmap(getIntent().getStringExtra("bmpKey"));
        canvasFragment = new PImageEditCanvasFragment(this, findViewById(ViewIds.editCanvasLayout), bitmap, screenWidth);
        canvasFragment.setRequestCode(requestCode);
        canvasFragment.setOnTouchListener(touchListener);
        editor = new PImageEditOpWidget(this, (ViewPager) findViewById(ViewIds.opWidgetPager));
        // The canvas takes a screen-width square at the top, so the widget gets the rest: on a
        // 1080x1920 screen, 1920 - 1080 = 840 pixels.
        editor.setHeight(screenHeight - screenWidth);
        editor.setTagListener(this);
        editor.setEffectListener(canvasFragment);
        editor.setStickerListener(canvasFragment);
        hasBitmap = bitmap != null;
    }

    private PImageInfo buildImageInfo(File imageFile) {
        PImageInfo imageInfo = new PImageInfo();
        imageInfo.setImagePath(imageFile.getAbsolutePath());
        imageInfo.setImageWidth(canvasFragment.getOutputWidth());
        imageInfo.setImageHeight(canvasFragment.getOutputHeight());
        imageInfo.setTagInfoList((ArrayList) canvasFragment.getTags());
        return imageInfo;
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().applyTheme(this);
    }

    @Override
    public void onStickerTab() {
        finish();
    }

    @Override
    public void onFilterTab() {
        publish();
    }

    @Override
    public void onTagTab() {
        canvasFragment.setTagsEnabled(true);
        canvasFragment.setEditMode(false);
        canvasFragment.hideTagHint();
    }

    @Override
    public void onMoreTab() {
        canvasFragment.setTagsEnabled(false);
        canvasFragment.setEditMode(false);
        canvasFragment.hideTagHint();
    }

    @Override
    public void onDoneTab() {
        canvasFragment.setTagsEnabled(false);
        canvasFragment.setEditMode(true);
    }

    private void goPublish(PImageInfo imageInfo) {
        PImagePublishActivity.launch(this, imageInfo, getIntent().getStringExtra("subjectId"),
                getIntent().getStringExtra("topicId"), getIntent().getStringExtra("groupId"),
                (ArrayList<String>) getIntent().getSerializableExtra("tags"));
    }

    // 标签编辑面板展开/收起时缩放画布
    void handleTagEditAction(String action) {
        if (PImageEditTagEditActivity.collapseAction.equals(action)) {
            canvasFragment.zoomIn();
        } else if (PImageEditTagEditActivity.expandAction.equals(action)) {
            canvasFragment.zoomOut();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The canvas applies the tag editor's result first, so hasNoTags reflects it; the widget
        // is editable only while at least one tag exists.
        if (requestCode == this.requestCode) {
            canvasFragment.onActivityResult(requestCode, resultCode, data);
            editor.setEditable(!canvasFragment.hasNoTags());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns the op widget to its first page; only from there does it leave the
        // activity.
        if (editor.isFirstPage()) {
            super.onBackPressed();
        } else {
            editor.showFirstPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.act_pimage_edit);
        // Registered before any early finish, so the unregisterReceiver in onDestroy has a
        // matching registration.
        registerTagReceiver();
        // hasBitmap is only assigned in initContentView, so this check depends on that having run
        // by this point.
        finishIfNoBitmap();
        onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_IMAGE_EDIT_OPEN");
    }

    private void finishIfNoBitmap() {
        if (!hasBitmap) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(tagReceiver);
        releaseResources();
    }

    private void publish() {
        // Guards against re-entry while a save is in progress.
        if (publishing) {
            return;
        }
        // Three outcomes: no tags shows the hint, a tag past the canvas edge shows a toast,
        // otherwise the image is saved.
        if (CollectionUtils.isEmpty(canvasFragment.getTags())) {
            canvasFragment.showTagHint();
        } else if (canvasFragment.hasTagOutsideBounds()) {
            showToast("标签都在屏幕里更美观哦");
        } else {
            publishing = true;
            // File name is the current time in milliseconds, inside the pimage storage directory.
            File outputFile = new File(StorageUtils.getDirectory("pimage"), String.valueOf(System.currentTimeMillis()));
            // Only a successful save proceeds: the publish screen gets the file path, the canvas
            // output size and the tags, and the picker receives its finish broadcast.
            if (canvasFragment.saveImage(outputFile)) {
                goPublish(buildImageInfo(outputFile));
                PImagePickerActivity.sendFinishBroadcast(this);
                finish();
            } else {
                showToast("图片保存失败，请重试!");
            }
            // Reset on both branches so a failed save can be retried.
            publishing = false;
        }
    }

    private void registerTagReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PImageEditTagEditActivity.expandAction);
        filter.addAction(PImageEditTagEditActivity.collapseAction);
        registerReceiver(tagReceiver, filter);
    }

    private void releaseResources() {
        if (canvasFragment != null) {
            canvasFragment.releaseBitmaps();
        }
        // The cache is released even when the canvas was never built.
        BitmapCache.release();
    }

}
