/*
 * Adapter for user rows that builds a UserItemHolder for each row and can update one user's follow
 * state in place.
 */
package com.valrabex.bt.adapter.listing;

import com.rentalor.adapter.ExViewHolder;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.search.User;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.util.List;

public class UserAdapter extends BaseTypedAdapter<User> {

	@Override
	protected ExViewHolder createViewHolder(int typeID) {
		return new UserItemHolder(this);
	}

	/**
	 * Changes the attention type of the first user whose id matches attrs, then stops. The list
	 * refreshes only when a user matched; null attrs or empty data do nothing.
	 */
	public void updateFollowState(FollowUserAttrs attrs) {

		if (attrs != null && !CollectionUtils.isEmpty(getData())) {
			boolean changed = false;
			List<User> users = getData();
			int i;
			User user;
			for (i = 0; i < users.size(); i++) {
				user = users.get(i);
				if (attrs.getAttrUserId().equals(user.getUser_id())) {
					changed = true;
					user.setAttention_type(attrs.getAttrFollowType());
					break;
				}
			}
			if (changed) {
				super.notifyDataSetChanged();
			}
		}
	}

}
