/*
 * Mutable holder for the channel's user id, name and token and, once the DJ server answers, the DJ
 * user id and token. The channel fields feed the login request and the DJ fields feed the order
 * request.
 */
package com.dj.tools.utils;

import android.text.TextUtils;

/**
 * 渠道用户和 DJ 服务器用户
 */
public class DJ_UserInfoVo {
    private String userId, token, channelUserId, channelUserName, channelToken;

    /**
     * @return true once the DJ server has given a user id and a token
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so userId "u1" with token "" is still
        // invalid.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }
}
