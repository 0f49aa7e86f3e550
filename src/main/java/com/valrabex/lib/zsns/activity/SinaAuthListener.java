/*
 * Receives the Weibo SDK authorization outcome for SinaWeiboSsoActivity: a completed bundle goes
 * to handleResult, a cancel finishes the activity, and an SDK exception is not acted on.
 */
package com.valrabex.lib.zsns.activity;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 *  <ul>
 *  <li>Description: 授权侦听器实现类</li>
 *  </ul>
 */
class SinaAuthListener implements WeiboAuthListener
{
   final SinaWeiboSsoActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   SinaAuthListener(SinaWeiboSsoActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onComplete(Bundle values)
   {
      // A result that arrives once the activity is finishing is ignored.
      if (activity.isFinishing())
      {
         return;
      }
      try
      {
         activity.handleResult(values);
      }
      catch (Exception e)
      {
         // Any exception thrown while handling the bundle is reported through ShareManager with
         // code -4 and does not reach the SDK callback.
         ShareManager.notifyError(-4);
      }
   }
   
   @Override
   public void onCancel()
   {
      activity.finish();
   }
   
   @Override
   public void onWeiboException(WeiboException e)
   {
   
   }
}
