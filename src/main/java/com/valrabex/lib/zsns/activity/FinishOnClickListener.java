/*
 * Dialog button listener that dismisses the dialog and then finishes the EditActivity, so any
 * button closes the edit screen.
 */
package com.valrabex.lib.zsns.activity;

import android.content.DialogInterface;

/**
 * <ul>
 * <li>Description: 点击对话框按钮退出Activity</li>
 * </ul>
 */
class FinishOnClickListener implements android.content.DialogInterface.OnClickListener
{
   final EditActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   FinishOnClickListener(EditActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // The dialog is dismissed before finish so it is not left attached to a window that is going
      // away.
      dialog.dismiss();
      activity.finish();
   }
   
}
