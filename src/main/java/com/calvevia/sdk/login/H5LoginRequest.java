/*
 * Completes an H5-channel login. It requires a non-empty url in the server's data object, then
 * stores url, token and uid in the shared user info. After that it reports the login to the
 * statistics library, but only once ThirdManager's 996 init flag is set, checking again every 4
 * seconds.
 */
package com.calvevia.sdk.login;

import android.os.Handler;
import android.util.Log;

import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.manager.ThirdManager;
import com.calvevia.sdk.utils.CharUtils;
import com.xqhy.statistics.StatisManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5渠道 登录方式。
 */
public class H5LoginRequest extends LoginRequest{

    @Override
    void setResultMap(JSONObject dataObject) throws JSONException {
        String url = "";
        // A missing "url" key is only logged here and leaves url as "", so a missing key and an
        // empty value both fail with the same JSONException below.
        try {
            url = dataObject.getString("url");
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (CharUtils.isEmpty(url)){
            throw new JSONException("url value is null");
        }
        ChannelSdkManager.getInstance().getUserInfo().url(url)
                .token( dataObject.getString("token"))
                .uid(dataObject.getString("uid"));
        sendH5Login(dataObject.getString("uid"),0);
    }

    /**
     * Trace: the first call passes count 0, and counts 0 to 3 each post one check, 4 seconds
     * apart. The call with count 4 returns at once, so there are at most four checks, the last
     * about 16 seconds in. If 996 init never finishes in that time, no login is reported from
     * here.
     */
    private void sendH5Login(final String uid,final int count){
        Log.e("sdkiiiii",String.format("login count = %d",count));
        if (count > 3)
            return;
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ThirdManager.is996Init)
                    StatisManager.setLogin(uid);
                else {
                    sendH5Login(uid,count+1);
                }
            }
        },4000);
    }

}
