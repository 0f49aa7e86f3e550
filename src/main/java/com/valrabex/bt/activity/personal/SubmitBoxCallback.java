/*
 * Completes the save of a wish folder once the server replies. A positive box id on the activity's
 * folder means an edit; anything else means a folder was created. Both paths copy the title and
 * description into that folder, return the result to the caller with RESULT_OK and close the
 * activity, while a failure restores the confirm button.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class SubmitBoxCallback extends HttpCallback<EditBoxId> {
	
	
	final PublishClickListener listener; 
	final String title;
	final String desc;

	 SubmitBoxCallback(PublishClickListener listener, Class<EditBoxId> cls, String title,String desc) {
		super(cls);
		this.listener =  listener;
		this.title =  title;
		this.desc =  desc;
	}

	@Override
	public void onTaskResult(EditBoxId result) {
		
		// A reply whose isResult is false does nothing at all.
		if(result.isResult()){
			result.setTitle(title);
			
			// The id is parsed with a default of 0, so "12" takes the edit branch, while "0" or an
			// id that fails to parse takes the create branch.
			if(NumberUtils.parseInt(this.listener.activity.folder.getBox_id(),0)>0){
				ToastUtil.show("修改成功");
				Intent resdata = this.listener.activity.getIntent();
				resdata.putExtra("result", result);
				listener.activity.setResult(Activity.RESULT_OK, resdata);
				listener.activity.folder.setTitle(title);
				listener.activity.folder.setDesc(desc);
				listener.activity.sendUpdateFolderBroadcast();
				listener.activity.finish();
			}else{
				listener.activity.sendAddFolderBroadcast(result);
				listener.activity.folder.setBox_id(result.getBox_id());
				listener.activity.folder.setTitle(title);
				listener.activity.folder.setDesc(desc);
				AppState.dataChanged = true;
				ToastUtil.show("创建成功");
				Intent resdata = this.listener.activity.getIntent();
				resdata.putExtra("result", result);
				listener.activity.setResult(Activity.RESULT_OK, resdata);
				// When the default folder had products, the move screen opens with the default and
				// the new folder before this activity finishes.
				if(listener.activity.hasProducts){
					MoveLikesProductAct.start(listener.activity,listener.activity.defaultFolder,listener.activity.folder);
				}
				listener.activity.finish();
			}
		}
	}
	
	@Override
	public void onTaskFailed(int code, String message) {
		ToastUtil.show("创建失败");
		listener.activity.progressBar.setVisibility(View.INVISIBLE);
		listener.activity.confirmButton.setVisibility(View.VISIBLE);
	}
	
}
