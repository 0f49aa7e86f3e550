/*
 * Stand-in for com.alibaba.sdk.android.session.model.Session (Alibaba Baichuan / Taobao TAE SDK): a Taobao
 * sign-in session.
 */
package com.alibaba.sdk.android.session.model;

public class Session {

    private final User user;
    private final long loginTime;
    private boolean login;

    public Session(User user, long loginTime) {
        this.user = user;
        this.loginTime = loginTime;
        this.login = user != null;
    }

    public boolean isLogin() {
        return login;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return user == null ? null : user.id;
    }

    public long getLoginTime() {
        return loginTime;
    }

    /** used by the sign-out of LoginService */
    public void invalidate() {
        login = false;
    }
}
