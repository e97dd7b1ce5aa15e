// Stand-in for the XiaoYao SDK's app parameters (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public class GameParamInfo {
    private String appid, appsecret;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }
}
