/*
 * Hosts PostInfoFra for one post and gives callers two ways in: a launch with a post id, or a data
 * URI whose query parameter holds the id. Both paths leave an id-only PostInfo in the intent under
 * "Choice" before the fragment is added. A login receiver is registered for the activity's
 * lifetime, and on finish the launch intent is returned as the result.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.receiver.UserLoginReciver;

/**
 * 帖子详情页
 */
public class PostInfoAct extends BtFragmentActivity implements Codes {
    PostInfoAct$PostInfoFra postInfoFra;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens only while the activity
     * exists.
     */
    private UserLoginReciver userLoginReceiver = new PostInfoLoginReceiver(this);

    /**
     * 打开帖子详情
     */
    public static void start(Activity activity, String postId) {
        activity.startActivity(createIntent(activity, postId));
    }

    /**
     * 打开帖子详情, 返回时带回(可能已变化的)帖子
     */
    public static void startForResult(Activity activity, String postId, int requestCode) {
        activity.startActivityForResult(createIntent(activity, postId), requestCode);
    }

    /**
     * Wraps the bare id in a new PostInfo, because the fragment reads the whole object from
     * "Choice".
     */
    private static Intent createIntent(Activity activity, String postId) {
        PostInfo postInfo = new PostInfo();
        postInfo.setId(postId);
        Intent intent = new Intent(activity, PostInfoAct.class);
        intent.putExtra("Choice", postInfo);
        return intent;
    }

    /**
     * For URI launches it copies the query parameter into "Choice". Without a URI or parameter,
     * the existing extra stays as it is.
     */
    private static void readPostInfoFromIntent(Intent intent) {
        Uri uri = intent.getData();

        if (uri != null) {
            String postId = uri.getQueryParameter("");

            if (postId != null) {
                PostInfo postInfo = new PostInfo();
                postInfo.setId(postId);
                intent.putExtra("Choice", postInfo);
            }
        }
    }

    private void registerUserLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        filter.addAction("");
        registerReceiver(userLoginReceiver, filter);
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK and hands back the launch intent with its extras.
        setResult(RESULT_OK, getIntent());
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before addFragment, so the fragment finds "Choice" in the intent however the
        // activity was opened.
        readPostInfoFromIntent(getIntent());
        registerUserLoginReceiver();
        postInfoFra = (PostInfoAct$PostInfoFra) addFragment(PostInfoAct$PostInfoFra.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(userLoginReceiver);
    }

}
