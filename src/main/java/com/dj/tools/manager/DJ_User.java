/*
 * Holds a signed-in user as fixed strings: the DJ server's user id and token, plus the channel's
 * user id, name and token. getCheckTokenUrl returns the shared DJ_Constants address, which stays
 * null until a DJ_DataFromAssets has read the config.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_Constants;

/**
 * 登录后的用户
 */
public class DJ_User {
    private final String userId, token, channelUserId, channelUserName, channelToken;

    public DJ_User(String userId, String token, String channelUserId, String channelUserName, String channelToken) {
        this.userId = userId;
        this.token = token;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.channelToken = channelToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getCheckTokenUrl() {
        return DJ_Constants.URL_CHECK_TOKEN;
    }

    @Override
    public String toString() {
        // Prints userId and the channel fields, but leaves out token.
        return "DJ_User [userId=" + userId + ", channelUserId=" + channelUserId + ", channelUserName="
                + channelUserName + ", channelToken=" + channelToken + "]";
    }
}
