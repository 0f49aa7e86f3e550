/*
 * Handles a pick in the server list dialog. It sets AppState.apiHost to the chosen host, closes
 * the dialog and refreshes the home fragment. It then clears the saved user and broadcasts the
 * logout action with an empty message.
 */
package com.valrabex.bt.activity.main;

import android.content.Intent;
import android.view.View;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.ItemClickCallback;
import com.valrabex.bt.dialog.TextListDialog;

/**
 * 服务器切换
 */
class ServerSwitchListener implements ItemClickCallback
{
    final HomeFra fragment;
    final TextListDialog dialog;

    ServerSwitchListener(final HomeFra fragment, final TextListDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override public void onItemClick(final int position, final String text, final View view)
    {
        // Positions 0 to 3 map to four fixed hosts; any other position leaves apiHost unchanged
        // but still runs every step below.
        switch (position)
        {
            case 0:
                AppState.apiHost = "http://dev.api.example/";
                break;
            case 1:
                AppState.apiHost = "http://test.api.example/";
                break;
            case 2:
                AppState.apiHost = "http://203.0.113.38/";
                break;
            case 3:
                AppState.apiHost = "http://open.api.example/";
                break;
        }
        dialog.dismiss();
        fragment.executeFrameRefresh();
        // The user is cleared before the logout broadcast is sent, so receivers of that action
        // find no stored user.
        BtApp.getAppSettings().clearUser();
        Intent intent = new Intent();
        intent.setAction("com.valrabex.bt.logout");
        intent.putExtra("msg", "");
        fragment.getActivity().sendBroadcast(intent);
    }
}
