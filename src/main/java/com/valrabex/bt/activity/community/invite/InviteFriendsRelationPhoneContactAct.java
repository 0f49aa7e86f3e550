/*
 * Screen for finding phone-contact friends: a fragment added by class name fills the body, and
 * every edit in the title-bar search box passes the full current text to that fragment's search.
 * The fragment is looked up in initTitleView, and the text listener is attached only afterwards,
 * so edits never reach a null contactFra.
 */
package com.valrabex.bt.activity.community.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.rentalor.ui.SoftInputHelper;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.header.SearchInputView;

/**
 *  邀请朋友 - 添加手机通讯录好友
 *
 */
public class InviteFriendsRelationPhoneContactAct extends BtFragmentActivity implements TextWatcher {

    SoftInputHelper softInputHelper;
    SearchInputView searchInput;

    private InviteFriendsRelationPhoneContactFra contactFra;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InviteFriendsRelationPhoneContactAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        softInputHelper = new SoftInputHelper(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including clearing the box, which passes an empty string to the
        // fragment.
        contactFra.search(s.toString());
    }

    @Override
    protected void initData() {
        addTitleLeftBackView(new PhoneContactClickListener(this));

        searchInput = new SearchInputView(this);
        addTitleMiddleView(searchInput.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initTitleView() {
        // Fetches the fragment that onCreate registered through addFragment.
        contactFra = (InviteFriendsRelationPhoneContactFra)getFragment();

        searchInput.getInput().addTextChangedListener(this);
        // searchInput comes from initData, which must run before this method.
        searchInput.getInput().setHint("搜索通讯录好友");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(InviteFriendsRelationPhoneContactFra.class.getName());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
