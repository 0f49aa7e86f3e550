/*
 * Receives the Weibo share result: success shows a toast and reports the share as weibo on the
 * dialog, while an error only shows a failure toast and ignores its code.
 */
package com.valrabex.bt.dialog;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.StringIds;
import com.valrabex.lib.zsns.callback.ShareResultCallback;

class WeiboShareListener implements ShareResultCallback
{
	final ItemShareDialog owner;

	WeiboShareListener(ItemShareDialog sharedialog2)
	{
		owner = sharedialog2;
	}

	public void onSuccess()
	{
		ToastUtil.show(StringIds.shareSuccess);
		owner.reportShare("weibo");
	}

	public void onError(int error)
	{
		ToastUtil.show(StringIds.shareFailed);
	}
}
