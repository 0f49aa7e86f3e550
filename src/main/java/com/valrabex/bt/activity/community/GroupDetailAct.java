/*
 * Hosts the group detail fragment, reached either directly by group id or through a URI. Both
 * launch paths end in the same "groupId" intent extra: onCreate runs extractGroupId on the
 * launching intent before adding GroupDetailActFra.
 */
package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.theme.AppSessionHolder;

public class GroupDetailAct extends BtFragmentActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupDetailAct.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * The URI should carry an "id" query parameter, e.g. "...?id=42", which extractGroupId later
     * copies into the extra as groupId "42".
     */
    public static void startWithUri(Activity activity, String detailUri) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupDetailAct.class);
        intent.setData(Uri.parse(detailUri));
        activity.startActivity(intent);
    }

    /**
     * Leaves the intent unchanged when it has no data or an empty id, so a groupId already set by
     * start is kept.
     */
    private static void extractGroupId(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String groupId = uri.getQueryParameter("id");
            if (!StringUtils.isEmpty(groupId)) {
                intent.putExtra("groupId", groupId);
            }
        }
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before addFragment so the extra is already on the intent when the fragment is
        // added.
        extractGroupId(getIntent());
        addFragment(GroupDetailActFra.class.getName());
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().attach(this);
    }
}
