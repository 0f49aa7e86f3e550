/*
 * Opens the personal page of the liker whose avatar was tapped, passing the author's user id and
 * avatar to OtherPersonalAct through the header's activity, with an empty string as the middle
 * argument.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.bean.community.Author;

class AuthorClickListener implements View.OnClickListener {

	final ProductInfoHeaderView header;
	final Author author;

	AuthorClickListener(ProductInfoHeaderView header, Author author) {
		this.header = header;
		this.author = author;
	}

	@Override
	public void onClick(View v) {
		OtherPersonalAct.start(header.getActivity(), author.getUser_id(), "", author.getAvatar());
	}
}
