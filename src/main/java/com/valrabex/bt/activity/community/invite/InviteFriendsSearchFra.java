/*
 * Lists users who match a keyword, page by page, through UserApi.userSearch. search() stores the
 * keyword, but it refreshes only after onActivityCreated sets searchEnabled. That first pass
 * forces a refresh for a keyword stored earlier and skips an empty one. Hiding the fragment
 * cancels every load and empties the list.
 */
package com.valrabex.bt.activity.community.invite;

import android.content.Context;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.activity.community.ComUserListSimpleBaseFra;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.callback.Codes;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class InviteFriendsSearchFra extends ComUserListSimpleBaseFra implements Codes {

	/**
	 * Kept so that a search() made before creation is replayed in onActivityCreated; it goes
	 * through StringUtils.filterNull before entering the request.
	 */
	private String keyword;
	//是否接受动态搜搜
	private boolean searchEnabled;
	
	public static InviteFriendsSearchFra newInstance(Context context) {
		return (InviteFriendsSearchFra) instantiate(context, InviteFriendsSearchFra.class.getName());
	}
	
	//================ business =====================

	private void applyKeyword(String keyword, boolean force) {
		this.keyword = keyword;
		// A forced call refreshes only for a non-empty keyword. A normal call refreshes whenever
		// searchEnabled is set, even for an empty keyword. For example, onActivityCreated with a
		// null keyword loads nothing, while search("") afterwards does refresh.
		if (force) {
			if (!StringUtils.isEmpty(keyword)) {
				executeFrameRefresh(new Object[0]);
			}
		} else {
			if (searchEnabled) {
				executeFrameRefresh(new Object[0]);
			}
		}
	}
	
	@Override
	protected RequestSpec buildPageRequest(int pageIndex, int pageSizeNum) {
		return new RequestSpec(UserApi.userSearch(StringUtils.filterNull(keyword), pageIndex, pageSizeNum), ComUser.class);
	}

	protected List<? extends ComUser> convertUsers(List<ComUser> originUsers) {
		return originUsers;
	}
	
	@Override
	protected void onLoadStart() {
		super.onLoadStart();
	}
	
    public void search(String keyword) {
    	applyKeyword(keyword, false);
    }

	@Override
	protected RequestSpec buildRequest(Object... args) {
		// The base refresh path asks for the first page, using the base class's start page and
		// page size.
		return buildPageRequest(getStartPage(), getPageSize());
	}
    @Override
	protected void onLoadFinish() {
		super.onLoadFinish();
	}
	
    @Override
	protected void initViews() {
    	//空内容照片
    	setEmptyIcon(DrawableRes.emptySearchResult);
    	setEmptyText(StringIds.emptySearchResult);
		super.initViews();
	}
    
    @Override
    protected List getUserList(Object result) {
        return convertUsers((List<ComUser>) result);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before applyKeyword so that every later search() call refreshes at once.
        searchEnabled = true;
        applyKeyword(keyword, true);
    }

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			// Cancels the frame task, refresh and load-more before the views and adapter are
			// emptied, so the next search() starts from a blank list.
			cancelFrameTask();
			cancelRefresh();
			cancelLoadMore();
			resetViews();
			getAdapter().clearData();
	        getAdapter().notifyDataSetChanged();
		}
	}
	
}
