/*
 * Dialog button listener that closes its dialog and leaves the EditActivity open.
 */
package com.valrabex.lib.zsns.activity;

import android.content.DialogInterface;

/**
 * <ul>
 * <li>Description: 点击关闭对话框</li>
 * </ul>
 */
class DismissOnClickListener implements android.content.DialogInterface.OnClickListener
{
   final EditActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   DismissOnClickListener(EditActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // The which argument is not checked, so every button of the dialog behaves the same way.
      dialog.dismiss();
   }
   
}
