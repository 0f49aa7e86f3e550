/*
 * Stand-in for com.alibaba.sdk.android.session.model.User (Alibaba Baichuan / Taobao TAE SDK, not on any
 * registry): the signed-in Taobao user.
 */
package com.alibaba.sdk.android.session.model;

public class User {

    public String id;
    public String nick;
    public String avatarUrl;
}
