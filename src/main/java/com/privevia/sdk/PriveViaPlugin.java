/*
 * Implements the host's channel plugin protocol on top of DJ_GameProxy: initActivity stores the
 * activity, starts proxy initialization and registers a user listener, and the later login, pay,
 * role upload, logout and exit calls reuse that stored activity, so initActivity must run first.
 * Proxy results are translated into the host's numeric result codes through ChannelSdkManager and
 * ChannelListenerContainer. Shared fields carry state between calls: isInit gates login, isLogout
 * turns the next login request into a no-op, and the login credentials are kept for getLoginData.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.callback.OnSplashFinishListener;
import com.calvevia.sdk.callback.RealNameCallBack;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.plugin.PluginProtocol;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道插件协议实现类
 * 
 */
public class PriveViaPlugin implements PluginProtocol {

    /**
     * Set only by the appInit callbacks; until initialization succeeds, login(Context) reports
     * failure without contacting the proxy.
     */
    private boolean isInit;
    /**
     * Filled from the user on each successful login and read back by getLoginData; they stay null
     * before the first login.
     */
    private String uid, token, url;
    private Activity activity;
    /**
     * Set by the user listener on switch or logout and cleared by the next login(Context, int),
     * which then skips the proxy.
     */
    private boolean isLogout;

    @Override
    public void initApplication(Context context) {
        // 无 Application 初始化工作
    }

    @Override
    public void splashAction(Context context) {
        // 无渠道闪屏
    }

    @Override
    public void splashAction(Context context, OnSplashFinishListener listener) {
        // 无渠道闪屏
    }

    @Override
    public void initActivity(Context context) {
        initActivity(context, null);
    }

    @Override
    public void initActivity(Context context, Bundle savedInstanceState) {
        // 执行渠道的 Activity 初始化工作
        activity = (Activity) context;
    	
		// The outcome arrives through this callback; both branches update isInit and report true
		// or false to ChannelSdkManager.
		DJ_GameProxy.getInstance().appInit(activity , true, new DJ_InitCallback() {
			
			@Override
			public void onSuccess(String msg) {
				 isInit = true;
				 ChannelSdkManager.getInstance().onChannelInit(true);
			}
			
			@Override
			public void onFailed(int code, String msg) {
				isInit = false;
				ChannelSdkManager.getInstance().onChannelInit(false);
				showLog("init failed = " + code +" ,msg = "+msg);
			}
		});
		// Account switch and logout are handled alike: both set isLogout and send result 7 with
		// message "logout" to the listener container.
		DJ_GameProxy.getInstance().setUserListener(activity, new DJ_UserListener() {
			
			@Override
			public void onSwitchUser(DJ_User user, int code) {
				// 切换账号按登出处理
				isLogout = true;
				ChannelListenerContainer.getInstance().onResult(7,"logout",null);
			}
			
			@Override
			public void onLogout(int code,Object receiver){
				isLogout = true;
				ChannelListenerContainer.getInstance().onResult(7,"logout",null);

			}
		});

		DJ_GameProxy.getInstance().onCreate(null);

    }

    
    @Override
    public void login(Context context) {
        // 允许用户登录
        // 回调 ChannelSdkManager.getInstance().onChannelLogined(result, message, data);
    	if (isInit) {
			// Goes through the two-argument login with 0; that argument is not read there.
			login(context, 0);
		} else {
			ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
		}
    }

    @Override
    public void login(Context context, int i) {
        // 登出后的第一次登录请求只重置标记
        if (isLogout) {
            isLogout = false;
        } else {
            DJ_GameProxy.getInstance().login((Activity) context, new DJ_LoginCallBack() {

                @Override
                public void onLoginSuccess(DJ_User user) {
                    uid = user.getUserId();
                    token = user.getToken();
                    url = user.getCheckTokenUrl();
                    // Result 1 is reported with no data; the credentials are available through
                    // getLoginData instead.
                    ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
                }

                @Override
                public void onLoginFailed(int code, String msg) {
                    showLog("login failed = " + code + " ,msg = " + msg);
                    // Proxy code 2 maps to result 3 (cancel); every other failure code maps to
                    // result 2 (failure).
                    if (code == 2) {
                        ChannelSdkManager.getInstance().onChannelLogined(3, "login cancel", null);
                    } else {
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
                    }
                }
            });
        }
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {
        // 允许用户切换账号
    }

    @Override
    public void logout() {
        // 登出
    	
		DJ_GameProxy.getInstance().logout(activity, "注销");
    }

    @Override
    public void ownLogined(JSONObject params) {
    }

    @Override
    public void pay(JSONObject json) throws JSONException {
        // 允许用户付费
        // 回调 ChannelSdkManager.getInstance().onChannelPay(result, message, data);
    	DJ_PayParams params = new DJ_PayParams();
		// The amount string must be a whole number; it is multiplied by 100, so "6" becomes 600,
		// while "6.5" makes parseInt throw NumberFormatException out of pay before any proxy call.
		int amount = Integer.parseInt(json.getString("amount")) * 100;
		params.setAmount(amount);
		params.setProductId(json.getString("product_id"));
		params.setProductName(json.getString("product_name"));
		// The product name doubles as the body text.
		params.setBody(json.getString("product_name"));// 描述商品信息..
		params.setCallBackUrl(json.getString("notify_url"));
		params.setAppOrderId(json.getString("order"));
		params.setAppExtInfo(json.getString("extend"));
		DJ_GameProxy.getInstance().startPay(activity, params, new DJ_PayCallBack() {
			
			
			@Override
			public void onPayCallback(int retCode, String msg) {
				// Results sent to ChannelSdkManager are 1 success, 2 failure, 3 cancel, 4 paying.
				switch (retCode) {
				case 0:
					ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
					break;
				// Proxy code 1 and any code other than 0, 2 or 3 land here as failure, with the
				// proxy code appended to the message.
				case 1:
				default:
					showLog("login failed = " + retCode +" ,msg = "+msg);
					ChannelSdkManager.getInstance().onChannelPay(2, "pay fail:" + retCode, null);
					break;
				case 2:
					ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);
					break;
				case 3:
					ChannelSdkManager.getInstance().onChannelPay(4, "paying", null);
					break;
				}
			
			}
			
		});

    }

    @Override
    public void uploadRole(Map map) {
        // 角色信息上传，用于调用渠道数据统计
        String type = safelyGet(map, "type", "unknown");
		Map<String, String> roleInfo = new HashMap<String, String>();
		
		// Only create, upgrade and start are uploaded, as TypeId 1, 2 and 0; any other type,
		// including the "unknown" default when the key is absent, returns without calling the
		// proxy.
		switch (type) {
		case "create":
			roleInfo.put("TypeId", String.valueOf(1));
			break;
		case "upgrade":
			roleInfo.put("TypeId", String.valueOf(2));
			break;
		case "start":
			roleInfo.put("TypeId", String.valueOf(0));
			break;
		default:
			return;
		}
		
		// 签约角色id信息
		roleInfo.put("RoleId", safelyGet(map, "role_id", "1"));
		// 签约角色名信息
		roleInfo.put("RoleName", safelyGet(map, "role_name", "1"));
		// 签约服务器id信息
		roleInfo.put("ZoneId", safelyGet(map, "server_id", "1"));
		// 签约服务器名信息
		roleInfo.put("ZoneName", safelyGet(map, "server_name", "1"));
		// 余额
		roleInfo.put("Balance", safelyGet(map, "balancenum", "0"));
		// 职业等级
		roleInfo.put("RoleLevel", safelyGet(map, "level", "1"));
		// vip等级
		roleInfo.put("Vip", safelyGet(map, "vip", "0"));
		// 帮会ID
		roleInfo.put("PartyId", safelyGet(map, "partyid", "0"));
		// 帮会名称
		roleInfo.put("PartyName", safelyGet(map, "partyname", "无帮派"));
		//创建时间
		// The fallback is SystemClock.uptimeMillis, which counts milliseconds since device boot
		// and is not a wall-clock time.
		roleInfo.put("CreateTime", safelyGet(map, "create_time", String.valueOf(SystemClock.uptimeMillis())));
		// 签约区服/角色数据信息设置
		DJ_GameProxy.getInstance().setRoleData(activity, roleInfo);

    }

    @Override
    public void passPayInfo(Map map) {
    }

    @Override
    public void onDestory(Context context) {
        // Uses the Context passed in rather than the stored activity; a Context that is not an
        // Activity fails the cast with ClassCastException.
        DJ_GameProxy.getInstance().onDestroy((Activity) context);
    }

    @Override
    public void onExit(final ExitListener exitListener) {
		// Both exit callbacks end in the same exitListener.onConfirm call, so the host cannot tell
		// them apart.
		DJ_GameProxy.getInstance().exit(activity, new DJ_ExitCallback() {
			
			@Override
			public void onGameExit() {
				exitListener.onConfirm();
			}
			
			@Override
			public void onChannelExit() {
				exitListener.onConfirm();
			}
		});
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        // 获取渠道的用户身份信息
        return null;
    }

    @Override
    public boolean isSupportLogout() {
        // 是否能登出
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        // 是否有登出回调
        return false;
    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {
        // 实名认证
    }

    @Override
    public void loginDataCallback(JSONObject object) {
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // 登录自定义参数
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("channel_sdk_version", getSdkVersion());
        return ext;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        // 支付自定义参数
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("channel_sdk_version", getSdkVersion());
        return ext;
    }

    @Override
    public JSONObject getLoginData() {
        // 获取登录参数
        JSONObject params = new JSONObject();
        // With org.json, put with a null value removes the key, so before any successful login
        // this returns an empty object rather than null fields.
        try {
           params.put("uid", uid);
            params.put("token", token);
            params.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        // 自定义登录结果返回
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        // 自定义支付结果返回
        return null;
    }

    private void showLog(String msg) {
    	Log.d("sdkiiiii", msg);
    }

    private String getSdkVersion() {
        String sdkVersion = "1.0.0";
        // Reads the version from the channel configuration; on JSONException the literal fallback
        // is returned.
        try {
            sdkVersion = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }
    
    /**
     * String.valueOf turns a missing key into "null", so an absent key, a null value, an empty
     * string and the literal text "null" all yield defValue, while a level of 5 yields "5". Any
     * exception, such as a null map, also yields defValue.
     */
    private String safelyGet(Map info, String key, String defValue) {
        try {
            Object value = info.get(key);
            String stringValue = String.valueOf(value);
            return (stringValue.equals("") || stringValue.equals("null")) ? defValue : stringValue;
        } catch (Exception e) {
            return defValue;
        }
    }

}
