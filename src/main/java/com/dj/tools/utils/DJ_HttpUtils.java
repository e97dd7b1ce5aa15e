/*
 * Builds the form fields for the DJ server's login and order requests and posts them.
 * getLoginInfoRequest needs only the channel fields of a DJ_UserInfoVo. getPayInfoRequest also
 * needs the DJ user id and token, so it belongs after login. doPost records the request in a
 * DJ_CallBackResult, runs it on a new thread, decodes the body with the given DJ_ResultJsonParse
 * and hands the result to the UrlRequestCallBack.
 */
package com.dj.tools.utils;

import android.content.Context;

import com.calvevia.sdk.ChannelSdkContext;
import com.calvevia.sdk.net.HttpClient;
import com.calvevia.sdk.net.RequestBase;
import com.calvevia.sdk.utils.CharUtils;
import com.dj.tools.manager.DJ_PayParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * DJ 服务器请求
 */
public class DJ_HttpUtils {

    public static Map<String, String> getLoginInfoRequest(DJ_UserInfoVo userInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("ChannelUserId", userInfo.getChannelUserId());
        params.put("ChannelUserName", userInfo.getChannelUserName());
        params.put("ChannelToken", userInfo.getChannelToken());
        return params;
    }

    public static Map<String, String> getPayInfoRequest(DJ_PayParams payParams, DJ_UserInfoVo userInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", userInfo.getUserId());
        params.put("Token", userInfo.getToken());
        // Amount is sent as decimal text, so 6 becomes "6". A null getter value is stored as null
        // in the map.
        params.put("Amount", String.valueOf(payParams.getAmount()));
        params.put("ProductId", payParams.getProductId());
        params.put("ProductName", payParams.getProductName());
        params.put("AppOrderId", payParams.getAppOrderId());
        params.put("AppExtInfo", payParams.getAppExtInfo());
        params.put("CallBackUrl", payParams.getCallBackUrl());
        return params;
    }

    /**
     * Calls urlRequestStart now, posts the form on a worker thread, then on the main thread calls
     * urlRequestEnd with obj set to the parsed body, or urlRequestException when the request or
     * the parse fails.
     */
    public void doPost(Context context, String url, Map<String, String> params, final UrlRequestCallBack callBack,
                       final DJ_ResultJsonParse parser) {
        final DJ_CallBackResult result = new DJ_CallBackResult();
        result.url = url;
        // The same string is kept in result.param and sent as the request body, so callbacks see
        // exactly what was posted.
        result.param = CharUtils.getSortString(params);
        // This runs on the caller's thread before the worker starts, so start always comes before
        // end or exception.
        callBack.urlRequestStart(result);
        final RequestBase<Object> request = new RequestBase<>();
        request.setUrlString(url);
        request.setMethod("POST");
        request.setDataType("application/x-www-form-urlencoded;charset=UTF-8");
        request.setParams(result.param);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient client = new HttpClient();
                try {
                    result.backString = client.execute(request);
                    // Only a 200 status is parsed. Any other status leaves obj null and backString
                    // holding the server's body, which sends the result down the exception path.
                    if (client.getStatusCode() == 200) result.obj = parser.parse(result.backString);
                } catch (IOException | JSONException e) {
                    // A network or parse failure replaces backString with the exception text.
                    result.backString = e.toString();
                }
                ChannelSdkContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A parser that returns null also counts as a failure here.
                        if (result.obj != null) {
                            callBack.urlRequestEnd(result);
                        } else {
                            callBack.urlRequestException(result);
                        }
                    }
                });
            }
        }).start();
    }
}
