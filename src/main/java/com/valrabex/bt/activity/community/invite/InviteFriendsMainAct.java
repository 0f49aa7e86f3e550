/*
 * Hosts the invite-friends screen, where a search box in the title bar switches a single fragment
 * container between a home fragment and a search fragment. Each fragment is created and added on
 * its first use, and after that it is only shown or hidden. currentFragment records which one is
 * visible. Pressing the keyboard's search action hides the soft input and then runs the search.
 * Clearing the text, either by hand or with the first back press, returns to home. initData must
 * run before initTitleView, because initTitleView wires listeners onto the searchInput that
 * initData creates.
 */
package com.valrabex.bt.activity.community.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.header.SearchInputView;

/**
 * 邀请朋友
 *
 */
public class InviteFriendsMainAct extends BtFragmentActivity implements TextWatcher, TextView.OnEditorActionListener {

    SoftInputHelper softInputHelper;
    SearchInputView searchInput;

    private InviteFriendsHomeFra homeFra;
    private InviteFriendsSearchFra searchFra;

    private Fragment currentFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InviteFriendsMainAct.class);
        activity.startActivity(intent);
    }

    /**
     * Pass add=true only the first time a fragment is used; adding it again would put a second
     * copy in the container. The call hides currentFragment, so callers must update
     * currentFragment only after this call. Otherwise the fragment just shown would hide itself.
     */
    private void showFragment(Fragment fragment, boolean add) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(add) {
            transaction.add(ViewIds.fragmentContainer, fragment);
        }
        transaction.show(fragment);
        if(currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // commitAllowingStateLoss avoids an exception when this runs after the activity state is
        // saved, at the cost of the transaction possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns true only when this call switched the container to the search fragment. It returns
     * false when search was already showing and the new keywords were just forwarded.
     */
    boolean search(String keywords) {
        boolean doSearch = false;

        if(isCurrent(searchFra)) {
            searchFra.search(keywords);
        }else {
            if(searchFra == null) {
                searchFra = InviteFriendsSearchFra.newInstance(this);
                showFragment(searchFra, true);
            }else {
                showFragment(searchFra, false);
            }
            setCurrentFragment(searchFra);
            searchFra.search(keywords);
            doSearch = true;
        }
        return  doSearch;
    }

    private boolean isCurrent(Fragment fragment) {
        // The null check means a fragment that has not been created yet never counts as current.
        // For example, the first search with searchFra null takes the create-and-add path.
        return currentFragment != null && currentFragment == fragment;
    }

    private void setCurrentFragment(Fragment currentFra) {
        this.currentFragment = currentFra;
    }

    /**
     * Returns true when home was brought to the front, and false when it was already showing.
     */
    private boolean showHome() {
        boolean doShow = false;
        if(!isCurrent(homeFra)) {
            if(homeFra == null) {
                homeFra = InviteFriendsHomeFra.newInstance(this);
                showFragment(homeFra, true);
            }else {
                showFragment(homeFra, false);
            }
            setCurrentFragment(homeFra);
            doShow = true;
        }
        return doShow;
    }

    @Override
    protected void initContentView() {
        softInputHelper = new SoftInputHelper(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a fully empty box switches back to home; partial edits leave the search fragment in
        // place.
        if(s.length() == 0) {
            showHome();
        }
    }

    @Override
    protected void initData() {
        addTitleLeftBackView(new MainInviteClickListener(this));
        searchInput = new SearchInputView(this);
        searchInput.getInput().setHint("搜索" + getString(StringIds.appName) + "用户");
        addTitleMiddleView(searchInput.getView(), LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.MATCH_PARENT));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initTitleView() {
        // searchInput is created in initData, so this depends on initData having run first.
        // Showing home here makes home the first fragment in the container.
        searchInput.getInput().setOnEditorActionListener(this);
        searchInput.getInput().addTextChangedListener(this);
        showHome();
    }

    @Override
    public void onBackPressed() {
        if(searchInput.getInput().getText().length() > 0) {
            // Clearing the text fires afterTextChanged, which shows home, so the first back press
            // returns home and the next one leaves.
            searchInput.getInput().setText("");
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame's id is the container that showFragment adds fragments into.
        setContentView(ViewUtils.createFrameLayout(this, ViewIds.fragmentContainer));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean doSearch = false;
        // Returns true for the search action even when the box is empty, so the keyboard's default
        // handling is skipped in both cases.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch = true;
            String searchInputValue = ViewUtils.getText(searchInput.getInput());
            if(StringUtils.isEmpty(searchInputValue)) {
                showToast("请输入搜索关键词");
            }else {
                softInputHelper.hideInputThenRun(searchInput.getInput(), new SearchClickRunnable(this, searchInputValue));
            }
        }
        return doSearch;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
