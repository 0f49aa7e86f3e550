/*
 * When the OAuth dialog is cancelled, for example with the back key, it dismisses that dialog and
 * finishes the OauthActivity, which ends the authorization flow.
 */
package com.valrabex.lib.zsns.activity;

import android.content.DialogInterface;

class OauthCancelListener implements DialogInterface.OnCancelListener
{
   final OauthActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthCancelListener(OauthActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onCancel(DialogInterface dialog)
   {
      dialog.dismiss();
      activity.finish();
   }
}
