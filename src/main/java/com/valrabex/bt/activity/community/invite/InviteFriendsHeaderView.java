/*
 * Builds the invite list header. Clicks on the four invite entries and the follow-all button all
 * reach this one listener, which passes the view to notifyClick so the owner can branch on its id.
 * setBarVisible shows or hides the bottom bar.
 */
package com.valrabex.bt.activity.community.invite;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;

public class InviteFriendsHeaderView extends ActivityViewController implements View.OnClickListener {

	private LinearLayout bottomBar;

	public InviteFriendsHeaderView(Activity activity) {
		super(activity);
	}

	@ Override
	protected View createView(Activity act, Object... extras) {
		View contentView = getActivity().getLayoutInflater().inflate(LayoutIds.inviteFriendsHeader, null);
		contentView.findViewById(ViewIds.inviteWeibo).setOnClickListener(this);
		contentView.findViewById(ViewIds.invitePhoneContact).setOnClickListener(this);
		contentView.findViewById(ViewIds.inviteQq).setOnClickListener(this);
		contentView.findViewById(ViewIds.inviteWeixin).setOnClickListener(this);
		// Must be assigned before setBarVisible runs on the next line, since that call works on
		// this field.
		bottomBar = (LinearLayout) contentView.findViewById(ViewIds.bottomBar);
		// Starts hidden; RecommendResultCallback shows it once recommended users arrive.
		setBarVisible(false);
		contentView.findViewById(ViewIds.followAll).setOnClickListener(this);
		return contentView;
	}

	public void setBarVisible(boolean enabled) {
		if (enabled) {
			ViewUtils.showView(bottomBar);
		} else {
			ViewUtils.hideView(bottomBar);
		}
	}

	@ Override
	public void onClick(View v) {
		notifyClick(v);
	}

}
