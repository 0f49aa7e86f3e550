/*
 * Handles the reply to a comment-delete request sent by CommentMenuListener; on success it removes
 * the comment row and lowers the product's comment count, otherwise it shows a delete-failed
 * toast.
 */
package com.valrabex.bt.activity.product;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class CommentDeleteCallback extends HttpCallback {
	
	final CommentMenuListener owner;
	
	CommentDeleteCallback(CommentMenuListener owner , Class<?> clazz) {
		super(clazz);
		this.owner = owner;
	}
	
	@Override
	public void onTaskFailed(int errorCode , String message) {
		ToastUtil.show("删除失败");
	}

	public void onDeleteResult(Result d) {
		if (d.isSucess()) {
			ToastUtil.show("删除成功");
			try {
				// Removes by the row position captured when the menu opened, so the list must not
				// have shifted since.
				owner.fragment.adapter.getData().remove(owner.position);
				owner.fragment.adapter.notifyDataSetChanged();
				owner.fragment.product.setIscomments(false);
				// The count is held as a string: "5" parses to 5 and is stored back as "4"; the
				// next line keeps it from going below 0.
				int count = NumberUtils.parseInt(owner.fragment.product.getComments(), 0) - 1;
				count = count >=0 ? count : 0;
				owner.fragment.product.setComments(count + "");
			} catch (Exception e) {
				
			}
		} else {
			ToastUtil.show("删除失败");			
		}
	}

	@Override
	public void onTaskResult(Object d) {
		onDeleteResult((Result)d);
	}

}
