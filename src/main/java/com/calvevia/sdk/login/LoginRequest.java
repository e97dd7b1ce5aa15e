/*
 * Base login request. startRequest adds the channel plugin's login data under "data", and login
 * then posts the signed params with device info as a form POST to the url given to setUrl, with a
 * 5000 ms timeout. On success the response's data object goes to the plugin, uid and token are
 * checked, and the subclass's setResultMap stores user state before the callback receives the map.
 * Failures reach the callback with their own code, and the loading indicator shown at the start is
 * hidden once the response is handled.
 */
package com.calvevia.sdk.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.calvevia.sdk.ChannelSdk;
import com.calvevia.sdk.ChannelSdkContext;
import com.calvevia.sdk.log.Logger;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.net.HttpClient;
import com.calvevia.sdk.net.RequestBase;
import com.calvevia.sdk.net.RequestManager;
import com.calvevia.sdk.net.Response;
import com.calvevia.sdk.net.Utils;
import com.calvevia.sdk.provider.RequestProvider;
import com.calvevia.sdk.utils.CharUtils;
import com.xqhy.statistics.StatisManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LoginRequest implements RequestProvider<Map<String,Object>> {

    /**
     * Null until setUrl is called, so setUrl must run before startRequest.
     */
    private String url;
    /**
     * A single map per request object, returned by getData and handed to onComplete on every
     * successful login.
     */
    private Map<String,Object> map = new HashMap<>();


    @Override
    public Map<String,Object> getData() {
        return map;
    }

    @Override
    public void startRequest(Map<String, Object> params, final Callback<Map<String,Object>> callback) {
        // Writes into the caller's params map, so the caller sees the added "data" entry;
        // getPlugin returns null until ChannelSdkManager.initPlugin has run.
        params.put("data",ChannelSdkManager.getPlugin().getLoginData().toString());
        login(params,callback);
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 登录请求
     * @param params
     */
    private void login(Map<String,Object> params, final Callback callback){
        LoginManager.showLoading();
        RequestBase requestBase = new RequestBase<>();
        // Device info travels as client info, apart from the signed params.
        requestBase.setClientInfo(CharUtils.getSortString(StatisManager.printDeviceInfo()));
        requestBase.setParams(Utils.sign(CharUtils.getSortString(params)));
        Logger.dev().i(Utils.sign(CharUtils.getSortString(params)));
        requestBase.setMethod("POST");
        requestBase.setDataType("application/x-www-form-urlencoded;charset=UTF-8");
        requestBase.setUrlString(url);
        requestBase.setTimeOut(5000);

        Response response = new Response() {
            @Override
            public void onSuccess(int statusCode, String message, String body) {
                JSONObject bodyObject = null;
                try {
                    Logger.dev().i(body);
                    bodyObject = new JSONObject(body);
                    JSONObject dataObject = bodyObject.getJSONObject("data");


                    // The plugin receives the data before uid and token are checked, so it is told
                    // even when this login then fails with 1002.
                    ChannelSdkManager.getPlugin().ownLogined(dataObject);


                    // A missing key throws and becomes 1001. A JSON null counts as empty.
                    String uid = JSONObject.NULL.equals(dataObject.get("uid")) ? "" : String.valueOf(dataObject.get("uid"));
                    String token = JSONObject.NULL.equals(dataObject.get("token")) ? "" : String.valueOf(dataObject.get("token"));
                    // Example: a uid of "" or a token of JSON null ends here with 1002, and
                    // neither setResultMap nor onComplete runs.
                    if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)){
                        callback.onFiled(1002, "uid and token has null value",null);
                        LoginManager.hideLoading();
                        return;
                    }
                    // A JSONException thrown by a subclass, such as an empty url in the H5
                    // request, lands in the catch below and is reported as 1001 instead of
                    // onComplete.
                    setResultMap(dataObject);
                    callback.onComplete(map);
                } catch (JSONException e) {
                    callback.onFiled(1001, "login data fromat error",null);
                    e.printStackTrace();
                }
                LoginManager.hideLoading();
            }

            @Override
            public void onFailure(final int stateCode, final String message) {
                // For 500 and 99995 this thread sleeps for LoginManager's wait time in seconds (3
                // gives 3000 ms) before a busy toast is posted. The callback therefore fires only
                // after the wait.
                if(stateCode == 500 || stateCode == 99995){
                    try {
                        Thread.sleep(LoginManager.getWaittingTime() * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(ChannelSdk.getInstance().getMainActivity() != null) {
                        ChannelSdkContext.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ChannelSdk.getInstance().getMainActivity(), "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                // The caller is told of the failure first, and for 155001 and 155003 the server's
                // own message is then shown as a toast.
                callback.onFiled(stateCode, message,null);
                if(stateCode == 155001 || stateCode == 155003){
                    if(ChannelSdk.getInstance().getMainActivity() != null) {
                        ChannelSdkContext.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ChannelSdk.getInstance().getMainActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                LoginManager.hideLoading();
            }
        };
        RequestManager.getInstance().excute(new HttpClient(),requestBase,response);
    }


    /**
     * Subclass hook, reached only after uid and token are both non-empty. Throwing JSONException
     * turns the login into failure 1001.
     */
    abstract void setResultMap(JSONObject dataObject) throws JSONException;
}
