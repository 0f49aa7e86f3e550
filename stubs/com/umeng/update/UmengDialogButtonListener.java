/*
 * Stand-in for com.umeng.update.UmengDialogButtonListener (Umeng update SDK): told which button of the update
 * dialog was pressed. The stand-in's dialog (UmengUpdateAgent.showUpdateDialog) tells no one, so it is never called.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

    void onClick(int status);
}
