package com.valrabex.lib;

import com.valrabex.bt.R;

// string resources, generated from R
public final class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int exitConfirmMessage = R.string.exitConfirmMessage;
    public static final int qqEditTitle = R.string.qqEditTitle;
    public static final int qqOauthTitle = R.string.qqOauthTitle;
    public static final int send = R.string.send;
    public static final int sendingMessage = R.string.sendingMessage;
    public static final int sinaEditTitle = R.string.sinaEditTitle;
    public static final int sinaOauthTitle = R.string.sinaOauthTitle;
}
