// Stand-in for the XiaoYao SDK's signed-in user (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public class GameUserInfo {
    private final String username, sign;
    private final long timestamp;

    GameUserInfo(String username, String sign, long timestamp) {
        this.username = username;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "GameUserInfo [username=" + username + ", sign=" + sign + ", timestamp=" + timestamp + "]";
    }
}
