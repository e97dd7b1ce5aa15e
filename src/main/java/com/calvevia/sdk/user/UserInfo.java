/*
 * Fluent holder for the SDK-server session: the url, token and uid setters return this for
 * chaining, and LoginManager reads uid and token from it to report a login.
 */
package com.calvevia.sdk.user;

/**
 * SDK 服务器登录后的用户信息
 */
public class UserInfo {
    private String url, token, uid;

    public UserInfo url(String url) {
        this.url = url;
        return this;
    }

    public UserInfo token(String token) {
        this.token = token;
        return this;
    }

    public UserInfo uid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
