/*
 * Validates the title and description typed in the wish editor. When they pass, it sends them to
 * the server through the box-edit API and shows a progress bar in place of the confirm button.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.lib.analytics.StatsReporter;

class PublishClickListener implements View.OnClickListener {
	final WishEditAct activity; 

	PublishClickListener(WishEditAct activity) {
		this.activity = activity;
	}
	
	private void submitBox(String title, String desc) {
		// A folder without a box id is sent with an empty id. Otherwise its existing box id goes
		// with the request.
		String boxId = "";
		if(activity.folder.getBox_id()!=null){
			boxId = activity.folder.getBox_id();
		}
		HttpTask request = new HttpTask(UserApi.editBox(title, desc, boxId));
		// SubmitBoxCallback receives this listener and the submitted title and description, for
		// use when the reply arrives.
		request.setListener(new SubmitBoxCallback(this, EditBoxId.class, title, desc));
		request.execute();
	}
	
	@Override
	public void onClick(View v) {
		User user = BtApp.getAppSettings().getUser();
		String title = activity.titleEdit.getText().toString();
		String desc = activity.descEdit.getText().toString();
		
		// Checks run in order and only the first failure is shown. Lengths are Java char counts,
		// so a 15-character title passes and a 16-character one is rejected.
		if(StringUtils.isEmpty(title)){
			ToastUtil.show("标题不能为空");
		}else if(title.length()>15){
			ToastUtil.show("标题不能超过15字符");
		}else if(desc.length()>25){
			ToastUtil.show("简介不能超过25字符");
		}else{
			// The confirm button is hidden while the request runs, so it cannot be tapped again.
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.confirmButton.setVisibility(View.INVISIBLE);
			submitBox(title,desc);
			StatsReporter.onEvent(activity, "click_Publish");
		}
	}
}
