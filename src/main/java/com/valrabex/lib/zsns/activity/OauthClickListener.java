/*
 * Click listener for the manual authorization control that calls hideInputAndFinish on the
 * activity's input helper, passing the activity's web view.
 */
package com.valrabex.lib.zsns.activity;

import android.view.View;

/**
 * <ul>
 * <li>Description: 处理点击手动授权对象</li>
 * </ul>
 */
class OauthClickListener implements View.OnClickListener
{
   final OauthActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthClickListener(OauthActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.inputHelper.hideInputAndFinish(activity.webView);
   }
   
}
