/*
 * Singleton hub between the channel plugin and the SDK. It holds the plugin made by PluginFactory,
 * the shared UserInfo and a top Context, and turns channel callback codes for login, pay,
 * real-name and init into SDK actions. Results are forwarded as SDK result codes through
 * ChannelListenerContainer. The plugin and user info are static, so every caller sees the same
 * ones, and initPlugin must run before getPlugin returns non-null. A successful channel init
 * starts the 996 statistics and tracker setup in ThirdManager.
 */
package com.calvevia.sdk.manager;

import android.content.Context;

import com.calvevia.sdk.SdkFunction;
import com.calvevia.sdk.callback.OrederReturnCallBack;
import com.calvevia.sdk.log.Logger;
import com.calvevia.sdk.login.LoginManager;
import com.calvevia.sdk.net.HttpClient;
import com.calvevia.sdk.net.RequestBase;
import com.calvevia.sdk.net.RequestManager;
import com.calvevia.sdk.net.Response;
import com.calvevia.sdk.net.Utils;
import com.calvevia.sdk.pay.PayManager;
import com.calvevia.sdk.plugin.PluginFactory;
import com.calvevia.sdk.plugin.PluginProtocol;
import com.calvevia.sdk.upload.RealNameManager;
import com.calvevia.sdk.user.UserInfo;
import com.calvevia.sdk.utils.CharUtils;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

public class ChannelSdkManager {
    /**
     * Set only by initPlugin and null before it, yet LoginRequest.startRequest reads it without a
     * null check.
     */
    private static PluginProtocol mPluginProtocol;
    /**
     * Created lazily by getUserInfo and shared with both login requests and ThirdManager, which
     * read uid and token back from it.
     */
    private static UserInfo mUserInfo;
    private static volatile ChannelSdkManager sChannelSdkManager;

    private Context topContext;

    /**
     * Synchronized lazy singleton: the first call creates the instance and later calls return the
     * same one.
     */
    public static synchronized ChannelSdkManager getInstance() {
        if (sChannelSdkManager == null)  sChannelSdkManager = new ChannelSdkManager();

        return sChannelSdkManager;
    }

    /** 初始化渠道插件工厂 */
    public void initPlugin( Context context){
        mPluginProtocol = PluginFactory.getPlugin(context);
    }

    public static synchronized PluginProtocol getPlugin() {
        return mPluginProtocol;
    }

    public Context getTopContext() {
        return topContext;
    }

    public void setTopContext(Context topContext) {
        this.topContext = topContext;
    }


    /**
     * 渠道登录返回
     * @param code
     * @param message
     */
    public void onChannelLogined(int code, String message, HashMap<String,Object> dataMap) {
        // Code 1 starts the SDK server login and keeps the login lock. Codes 2 and 3 release the lock and
        // forward results 1 and 2. Other codes are ignored.
        if(code == 1){//渠道登录成功，登录 SDK 服务器
            // The login lock is not released here; it stays held while LoginManager logs in to the
            // SDK server.
            LoginManager.getInstance().login();

        }else if (code == 2){//渠道登录失败
            SdkFunction.releaseLoginLock();
            LoginManager.getInstance().onResult(1, message,dataMap);

        }else if(code == 3){
            SdkFunction.releaseLoginLock();
            LoginManager.getInstance().onResult(2, message,dataMap);
        }
    }

    /**
     * 渠道充值返回
     * @param code
     * @param message
     * @param dataMap
     */
    public void onChannelPay(int code, String message, HashMap<String,Object> dataMap ) {
        // The paying flag is cleared for every code, including unlisted codes that forward
        // nothing.
        PayManager.getInstance().setPaying(false);
        // Channel codes map to SDK results as 1→3, 2→4, 4→6, 3→5 and 5→11. Only code 1 reports a
        // successful purchase to the trackers.
        if(code == 1){//支付成功
            onResult(3,message,dataMap);
            ThirdManager.sendPayEvent(true);
        }else if(code == 2){//支付失败
            onResult(4,message,dataMap);
            ThirdManager.sendPayEvent(false);
        }else if(code == 4){//支付中
            onResult(6,message,dataMap);
            ThirdManager.sendPayEvent(false);
        }else if(code == 3){//取消支付
            onResult(5,message,dataMap);
            ThirdManager.sendPayEvent(false);
        }else if(code == 5){
            onResult(11,message,dataMap);
            ThirdManager.sendPayEvent(false);
        }
    }

    /**
     * 渠道实名制上传
     * @param code
     * @param message
     * @param dataMap
     */
    public void onChannelRealName(int code, String message, HashMap<String,Object> dataMap){
        // Only codes 2 and 3 upload the real-name data; other codes are ignored.
        if(code == 2 || code == 3){
            RealNameManager.getInstance().uploadRealName(dataMap);
        }
    }

    /**
     * 初始化结果回调
     * @param isSuccess
     */
    public void onChannelInit(boolean isSuccess){
        // A failed init does nothing here. On success the 996 init comes before initActivity,
        // which its own doc requires.
        if (isSuccess){
            ThirdManager.init996SDK();
            ThirdManager.initActivity();
        }
    }

    /**
     * 发货结果统计回调
     * @param dataMap
     */
    public void onChannelPayReturn(Map<String,Object> dataMap, final OrederReturnCallBack orederReturnCallBack){

    }

    /**
     * Posts the signed params to the given url with no timeout set. Success is passed on as code 1
     * with the response body, and any failure as code 2.
     */
    public void onChannelPayReturn(String url, final Map<String,Object> params, final OrederReturnCallBack callBack){
        RequestBase requestBase = new RequestBase<>();
        requestBase.setParams(Utils.sign(CharUtils.getSortString(params)));
        Logger.dev().i(Utils.sign(CharUtils.getSortString(params)));
        requestBase.setMethod("POST");
        requestBase.setDataType("application/x-www-form-urlencoded;charset=UTF-8");
        requestBase.setUrlString(url);
        Response response = new Response() {
            @Override
            public void onSuccess(int statusCode, String message, String body) {
                callBack.onSuccess(1,message,body);
            }

            @Override
            public void onFailure(int stateCode, final String message) {
                callBack.onFail(2,message);
            }
        };
        RequestManager.getInstance().excute(new HttpClient(),requestBase,response);
    }


    /**
     * 渠道返回结果包装转发
     * @param code
     * @param message
     */
    public void onResult(int code, String message,HashMap<String,Object> dataMap){
        ChannelListenerContainer.getInstance().onResult(code,message,dataMap);
    }

    public UserInfo getUserInfo() {
        // Created on first use, so getUid may still be null before any login has stored one.
        if (mUserInfo == null) mUserInfo = new UserInfo();

        return mUserInfo;
    }



}
