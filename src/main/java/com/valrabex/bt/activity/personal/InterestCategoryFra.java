/*
 * Loads the interest categories, marks those whose ids came in the "ids" argument as checked, and
 * lets the user toggle them in a list. The confirm button is enabled only while the adapter
 * reports at least one checked item, checked again after each load and each item click. On
 * confirm, the checked ids are joined with commas and posted with the gender and birthday
 * arguments, unless the network is reported unavailable. invalidateContent and onItemViewClick
 * both use the adapter and button that initViews creates.
 */
package com.valrabex.bt.activity.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.Dimens;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.adapter.feed.InterestAdapter;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.InterestCategory;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.lib.result.RequestSpec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestCategoryFra extends BtHttpFrameVFragment<List<InterestCategory>>
        implements View.OnClickListener, OnItemViewClickListener, Codes {

    private InterestAdapter adapter;
    private TextView confirmButton;

    private void applyTheme() {
        // At night only the bottom bar is recolored and the root keeps its layout background. In
        // day mode the root is also painted white.
        View confirmLayout = findViewById(ViewIds.bottom_bar);
        if (AppSessionHolder.getInstance().isNightMode()) {
            confirmLayout.setBackgroundResource(ColorRes.bg_night);
        } else {
            findViewById(ViewIds.fra_root).setBackgroundColor(Color.WHITE);
            confirmLayout.setBackgroundResource(DrawableRes.bg_bottom_bar);
        }
    }

    @Override
    protected boolean invalidateContent(List<InterestCategory> categories) {
        // Checked flags are applied to the fresh items before they reach the adapter, so
        // preselected ids show as checked on first draw and count toward enabling confirm.
        applyCheckedIds(categories);
        adapter.setData(categories);
        adapter.notifyDataSetChanged();
        confirmButton.setEnabled(adapter.hasCheckedItem());
        // Reports whether any item is now shown; an empty result returns false.
        if (adapter.isEmpty()) {
            return false;
        }
        return true;
    }

    private void commitSelection() {
        // An offline tap shows a toast and sends nothing.
        if (Dimens.isNetworkUnavailable()) {
            showToast(StringIds.toast_network_error);
        } else {
            submitSelection();
        }
    }

    private void submitSelection() {
        String gender = getArguments().getString("gender");
        String birthday = getArguments().getString("birthday");
        String checkedIds = joinCheckedIds();
        // Request id 0; the reply is parsed as a String by InterestCategoryCallback. The ids
        // cannot be empty here in practice, since confirm is disabled while nothing is checked.
        executeHttpTask(0, UserApi.collectHobby(checkedIds, gender, birthday),
                new InterestCategoryCallback(this, String.class));

        if (DebugLog.isEnabled()) {
            DebugLog.debug(simpleTag(), "executeUserInterest gender=" + gender
                    + ", birthday=" + birthday + ", ids = " + checkedIds);
        }
    }

    /**
     * Keeps list order. For example, items 3, 7 and 9 with only 3 and 9 checked give "3,9". An
     * empty list gives "".
     */
    public String joinCheckedIds() {
        List<InterestCategory> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            InterestCategory category = list.get(i);
            if (category.isLocalChecked()) {
                // 逗号分隔选中的id
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(category.getId());
            }
        }
        return builder.toString();
    }

    /**
     * 传入的ids，匹配上后点击状态相应改变
     */
    private void applyCheckedIds(List<InterestCategory> categories) {
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }
        // A missing or empty ids argument leaves the loaded flags untouched.
        String ids = getArguments().getString("ids");
        if (StringUtils.isEmpty(ids)) {
            return;
        }

        String[] splits = ids.split(",");
        if (splits == null || splits.length == 0) {
            return;
        }

        // The set gives one lookup per category and collapses repeats, so "3,3,9" becomes {3, 9}.
        Set<String> idSet = new HashSet<String>();
        for (int i = 0; i < splits.length; i++) {
            idSet.add(splits[i]);
        }

        InterestCategory category;
        int len = categories.size();
        for (int i = 0; i < len; i++) {
            category = categories.get(i);
            // This only ever sets flags to true; items not listed keep the flag they arrived with.
            // Ids must match exactly, since split does not trim spaces.
            if (idSet.contains(category.getId())) {
                category.setLocalChecked(true);
            }
        }
    }

    @Override
    public void onItemViewClick(int count, View itemView) {
        // Runs after each item toggle to keep confirm in step with the checked items.
        confirmButton.setEnabled(adapter.hasCheckedItem());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RequestSpec buildRequest(Object... args) {
        // The args are ignored; each refresh fetches the whole hobby list as InterestCategory
        // items.
        return new RequestSpec(AppApi.getUserHobby(), InterestCategory.class);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initViews() {
        int dp10 = DensityUtils.dp2px(10);
        adapter = new InterestAdapter(dp10);
        adapter.setOnItemViewClickListener(this);
        ListView adapterView = (ListView) findViewById(ViewIds.lv_category);
        // Adds a 10dp spacer above the list. The footer spacer is 10dp plus 54dp, so 64dp of space
        // is left below the last row.
        adapterView.addHeaderView(ViewUtils.createSpaceView(getActivity(), dp10));
        adapterView.addFooterView(ViewUtils.createSpaceView(getActivity(),
                dp10 + DensityUtils.dp2px(54)));
        adapterView.setAdapter(adapter);

        confirmButton = (TextView) findViewById(ViewIds.tv_commit);
        // Stays disabled until a load or a click finds a checked item.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);

        applyTheme();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content view is set before executeFrameRefresh starts the first load.
        setContentView(LayoutIds.fra_interest_category);
        executeFrameRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.tv_commit) {
            commitSelection();
            // Tracked on every confirm tap, including offline ones that only show a toast.
            trackEvent("CLICK_INTEREST_COLLECT_COMMIT");
        }
    }

}
