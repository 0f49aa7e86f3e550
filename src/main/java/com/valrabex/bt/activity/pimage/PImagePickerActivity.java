/*
 * Album picker that starts the image-tag posting flow. Each start variant opens it with a
 * different subset of the subjectId, topicId, groupId and tags extras. onPhotoPicked forwards all
 * four to PImageClipActivity, so any extra that was not set arrives there as null. onCreate
 * registers finishReceiver for the action that sendFinishBroadcast sends, which PImageEditActivity
 * calls after a successful save, and onDestroy unregisters it.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.valrabex.bt.AnimIds;
import com.valrabex.bt.activity.album.AlbumActivity;

import java.util.ArrayList;

/**
 * 贴标签图片选择界面
 */
public class PImagePickerActivity extends AlbumActivity {

    /**
     * Receives the finish action registered in createContentView.
     */
    private BroadcastReceiver finishReceiver = new PickerFinishReceiver(this);

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PImagePickerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.pickerEnter, AnimIds.hold);
    }

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent();
        intent.setClass(activity, PImagePickerActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.pickerEnter, AnimIds.hold);
    }

    public static void start(Activity activity, String subjectId, ArrayList<String> tags) {
        Intent intent = new Intent();
        intent.setClass(activity, PImagePickerActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("tags", tags);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.pickerEnter, AnimIds.hold);
    }

    public static void sendFinishBroadcast(Context context) {
        Intent intent = new Intent();
        // Same action string the receiver filter uses; a change must be made in both places.
        intent.setAction("bantang.intent.action.pimagepicker.finish");
        context.sendBroadcast(intent);
    }

    public static void startForTopic(Activity activity, String topicId, ArrayList<String> tags) {
        Intent intent = new Intent();
        intent.setClass(activity, PImagePickerActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("tags", tags);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.pickerEnter, AnimIds.hold);
    }

    private void createContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(finishReceiver, new IntentFilter("bantang.intent.action.pimagepicker.finish"));
    }

    @Override
    public void onPhotoPicked(String imagePath) {
        onUmengEvent("click_Publish_Photo");
        PImageClipActivity.launch(this, imagePath, getIntent().getStringExtra("subjectId"),
                getIntent().getStringExtra("topicId"), getIntent().getStringExtra("groupId"),
                (ArrayList<String>) getIntent().getSerializableExtra("tags"));
    }

    @Override
    public String getCameraPhotoPath() {
        // No camera output path is supplied.
        return null;
    }

    @Override
    public void onPhotoCaptured() {
        onUmengEvent("click_Publish_Photograph");
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation mirrors the pickerEnter animation used by the start methods.
        overridePendingTransition(AnimIds.hold, AnimIds.pickerExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createContentView();
        onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_IMAGE_PICKER_OPEN");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

}
