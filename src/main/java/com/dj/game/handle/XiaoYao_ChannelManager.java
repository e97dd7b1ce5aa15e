/*
 * Bridges the game's generic channel-manager base to XYSDK through one lazily created instance.
 * appInit reads the app id and secret from manifest meta-data and starts the SDK with init and
 * login listeners. A successful SDK sign-in fills mChannelUserInfo, and DJ_HttpInfoTask posts it
 * to the app server, whose user id and token complete a DJ_User for the login callback. Payment
 * runs in two stages: doStartPay asks the server for an order, then startPayAfter opens the SDK
 * pay view with the role set by setRoleData. The static mActivity, mChannelUserInfo, mPayParams
 * and mProgress are shared by the outer class and the inner task, and the float-window flag drives
 * the lifecycle hooks.
 */
package com.dj.game.handle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserInfoListener;
import com.dj.tools.manager.DJ_UserManagerBase;
import com.dj.tools.manager.DJ_UserVoListener;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_ResultJsonParse;
import com.dj.tools.utils.DJ_TransType;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.DJ_UserInfoVo;
import com.dj.tools.utils.UrlRequestCallBack;
import com.dj.tools.utils.message.DJ_ProgressUtil;
import com.dj.tools.utils.message.DJ_ToastUtils;
import com.microvirt.xysdk.GameParamInfo;
import com.microvirt.xysdk.GameUserInfo;
import com.microvirt.xysdk.InitCallbackListener;
import com.microvirt.xysdk.LoginCallbackListener;
import com.microvirt.xysdk.PayCallbackListener;
import com.microvirt.xysdk.PaymentInfo;
import com.microvirt.xysdk.XYSDK;

import java.util.Map;

/**
 * Passes itself to DJ_HttpInfoTask as the DJ_UserInfoListener, so server login results come back
 * through onGotUserInfo.
 */
public class XiaoYao_ChannelManager extends DJ_UserManagerBase implements DJ_UserVoListener, DJ_UserInfoListener {
    protected static boolean isAccessTokenValid = true;
    /**
     * Overwritten by almost every entry point, so toasts, the notice activity and the float window
     * use whichever activity called in last.
     */
    public static Activity mActivity;
    protected boolean mIsLandscape;
    private ProgressDialog mProgress;
    private DJ_InitCallback mInitCallback;
    private DJ_LoginCallBack mLoginCallBack;
    private DJ_PayCallBack mPayCallBack;
    private DJ_ExitCallback mExitCallback;
    private DJ_PayParams mPayParams;
    private DJ_User mUser;
    /**
     * Starts as an empty object, is filled by the SDK sign-in and the server reply, is replaced in
     * onGotUserInfo and is set to null by onGotError; doStartPay treats null as a failed server
     * connection.
     */
    private DJ_UserInfoVo mChannelUserInfo;
    private DJ_HttpInfoTask mUserInfoTask;
    private DJ_DataFromAssets dataFromAssets;
    /**
     * Set to true only by an SDK logout with "SDK_LOGOUT_ACCOUNT", and set back to false by the
     * next successful SDK sign-in.
     */
    private boolean isLogout = false;
    /**
     * True between a successful SDK sign-in and the next SDK logout or onDestroy; while it is
     * true, onResume and onPause show and hide the float window.
     */
    private boolean floatWindowServiceCreated = false;
    private boolean isShowBar = false;
    private DJ_GameRoleInfo mRoleInfo;
    /**
     * Holds the SDK sign-in timestamp as text, sent as the "Ext" field of the server login
     * request.
     */
    private String loginExt = "";
    private static XiaoYao_ChannelManager instance;

    /**
     * Creates the single instance on the first call; later calls return the same object and its
     * stored state.
     */
    public static XiaoYao_ChannelManager getInstance() {
        if (instance == null) {
            instance = new XiaoYao_ChannelManager();
        }
        return instance;
    }

    private XiaoYao_ChannelManager() {
        // Made here so the first SDK sign-in has an object to write the channel id, name and token
        // into.
        this.mChannelUserInfo = new DJ_UserInfoVo();
    }

    /**
     * After this, doStartPay fails with a connection message and updateUserInfoUi returns early,
     * until the next SDK sign-in builds a new object.
     */
    private void clearLoginResult() {
        this.mChannelUserInfo = null;
    }

    public void appInit(Activity activity, boolean isLandscape,
                        DJ_InitCallback initCallback) {
        this.mIsLandscape = isLandscape;
        this.mInitCallback = initCallback;
        mActivity = activity;
        DJ_Log.d("ChannelManager-->appInit");
        // The SDK is started on every appInit call, and the login listener registered inside it is
        // the only path by which doLogin produces a result.
        initChannelData();
    }

    private void initChannelData() {
        this.dataFromAssets = new DJ_DataFromAssets(mActivity);
        try {
            DJ_Log.d("mIsLandscape:" + this.mIsLandscape);
            DJ_Log.d(this.dataFromAssets.toString());
        } catch (Exception e) {
            DJ_Log.d("初始化参数不能为空");
        }
        DJ_Log.d("初始化完成:init");
        // Both values come from manifest meta-data under these keys, and they are handed to the
        // SDK without any check.
        String appid = DJ_Utils.getManifestMeta(mActivity, "XIAOYAO_APP_ID");
        String appSecret = DJ_Utils.getManifestMeta(mActivity, "XIAOYAO_APP_SECRET");
        GameParamInfo gameParamInfo = new GameParamInfo();
        gameParamInfo.setAppid(appid);
        gameParamInfo.setAppsecret(appSecret);

        // Code 200 maps to onSuccess; any other code passes the SDK code and message to onFailed
        // unchanged.
        XYSDK.initSDK(mActivity, gameParamInfo, new InitCallbackListener() {
            @Override
            public void onSDKInitFinished(int code, String msg) {
                if (code == 200) {
                    if (mInitCallback != null) {
                        mInitCallback.onSuccess("success");
                    }
                } else {
                    if (mInitCallback != null) {
                        mInitCallback.onFailed(code, msg);
                    }
                }
            }
        }, new LoginCallbackListener() {
            @Override
            public void onLogin(int resultCode, GameUserInfo gameUserInfo) {
                // Only code 200 with a non-null user starts the server exchange; other results
                // make no callback from here.
                if (resultCode == 200) {
                    if (gameUserInfo != null) {
                        DJ_Log.d("onLogin:" + gameUserInfo.toString());
                        // The window is created and shown once per sign-in, and the flag lets the
                        // lifecycle hooks toggle it afterwards.
                        XYSDK.createFloatWindow(mActivity);
                        XYSDK.showFloatWindow(mActivity);
                        floatWindowServiceCreated = true;
                        isLogout = false;
                        // The SDK username is used as both the channel user id and the channel
                        // user name, and the sign is used as the channel token. onGotError may
                        // have cleared the user info.
                        if (mChannelUserInfo == null) mChannelUserInfo = new DJ_UserInfoVo();
                        mChannelUserInfo.setChannelUserId(gameUserInfo.getUsername());
                        mChannelUserInfo.setChannelUserName(gameUserInfo.getUsername());
                        mChannelUserInfo.setChannelToken(gameUserInfo.getSign());
                        loginExt = gameUserInfo.getTimestamp() + "";
                        // State 0 marks a first login, so a server success ends in
                        // mLoginCallBack.onLoginSuccess rather than onSwitchUser.
                        onGotTokenInfo(mActivity, 0);
                    }
                }

            }

            @Override
            public void onLogout(int resultCode, String msg) {
                // The flag is cleared for every logout result, but only code 200 with
                // "SDK_LOGOUT_ACCOUNT" blocks payment and notifies the user listener.
                floatWindowServiceCreated = false;
                if (resultCode == 200 && msg.equals("SDK_LOGOUT_ACCOUNT")) {
                    isLogout = true;
                    getUserListener().onLogout(0, "注销成功");
                }
            }
        });


    }

    /**
     * Forwards a non-null user straight to mLoginCallBack, so doLogin must have stored a callback
     * first; a null user is only logged.
     */
    public void onGotAuthorizationCode(DJ_User user) {
        if (user == null) {
            DJ_Log.i("user:null");
        } else {
            DJ_Log.i("user=" + user);
            mLoginCallBack.onLoginSuccess(user);
        }
    }

    /**
     * Stores the callback and shows the SDK login view; the result arrives later through the login
     * listener registered in initChannelData.
     */
    public void doLogin(final Activity activity, final DJ_LoginCallBack loginCallBack) {
        mActivity = activity;
        this.mLoginCallBack = loginCallBack;
        DJ_Log.i("doLogin-->mIsLandscape=" + this.mIsLandscape);
        XYSDK.showLoginView(activity);
    }


    /**
     * Asks the SDK to log out with the reason "SDK_SWITCH_ACCOUNT"; the receiver argument is not
     * read, and the onLogout listener informs the user listener only when the message is
     * "SDK_LOGOUT_ACCOUNT".
     */
    public void doLogout(final Activity activity, Object receiver) {
        DJ_Log.d("执行logout");
        mActivity = activity;
        XYSDK.logoutAccount(activity, "SDK_SWITCH_ACCOUNT");
    }

    @Override
    public void doStartPay(Activity activity,
                           DJ_PayParams payParams, DJ_PayCallBack payCallBack) {
        mActivity = activity;
        this.mPayParams = payParams;
        mPayCallBack = payCallBack;
        // Set by an SDK logout and cleared by the next sign-in, so a pay between the two fails
        // here.
        if (this.isLogout) {
            DJ_Log.d("用户已经登出");
            mPayCallBack.onPayCallback(1, "用户已经登出");
            return;
        }
        DJ_Log.d(".....请求应用服务器，开始pay支付");
        // Null only after onGotError; the pay callback then receives code 1 with no server
        // request.
        if (this.mChannelUserInfo == null) {
            DJ_Log.d("服务器连接失败。。。  ");
            DJ_ToastUtils.show(mActivity, "服务器连接失败。。。");
            mPayCallBack.onPayCallback(1, "服务器连接失败");
        } else if (!TextUtils.isEmpty(this.mChannelUserInfo.getUserId())) {
            // State 2 selects the pay-order branch of startWork, which does not read the string
            // argument. Cancelling the login progress dialog drops mUserInfoTask, so a new one is
            // made then.
            if (this.mUserInfoTask == null) this.mUserInfoTask = new DJ_HttpInfoTask();
            this.mUserInfoTask.startWork(activity, 2, "", this);
        } else {
            DJ_Log.d("dj账号登录失败。。。  ");
            DJ_ToastUtils.show(mActivity, "dj账号登录失败。。。  ");
            mPayCallBack.onPayCallback(1, "dj账号登录失败");
        }

    }

    /**
     * Runs after the server has created the order. mRoleInfo must have been set through
     * setRoleData, or payment fails with a toast.
     */
    private void startPayAfter(Activity activity) {
        mActivity = activity;
        DJ_Log.d("调用支付，已经获取到参数。。。。。。。。。");
        if (mRoleInfo == null) {
            DJ_Log.d("mRoleInfo:null");
            DJ_ToastUtils.show(mActivity, "用户信息为空，请重新登录后再支付");
            mPayCallBack.onPayCallback(1, "用户信息为空");
            return;
        }
        // The order id returned by the server is sent as both the trade number and the custom
        // info, while the balance, role, server and VIP fields come from mRoleInfo.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setProductName(this.mPayParams.getProductName());
        paymentInfo.setAmount(this.mPayParams.getAmount());
        paymentInfo.setTradeno(this.mPayParams.getOrderId());
        paymentInfo.setCustomInfo(this.mPayParams.getOrderId());
        paymentInfo.setProductBody(this.mPayParams.getBody());
        paymentInfo.setBalance(this.mRoleInfo.getBalance());
        paymentInfo.setRoleId(this.mRoleInfo.getRoleId());
        paymentInfo.setServerId(this.mRoleInfo.getZoneId());
        paymentInfo.setRoleLevel(this.mRoleInfo.getRoleLevel());
        paymentInfo.setRoleName(this.mRoleInfo.getRoleName());
        paymentInfo.setServerName(this.mRoleInfo.getZoneName());
        paymentInfo.setVipLevel(this.mRoleInfo.getVip());
        XYSDK.showPayView(activity, paymentInfo, new PayCallbackListener() {
            @Override
            public void onPayFinished(int resultCode) {
                // Maps SDK codes to the game's codes: 202 gives 0 (success), 204 gives 2 (cancel),
                // 203 gives 3 (in progress) and 205 gives 1 (failure); any other code, such as
                // 201, sends no pay callback.
                switch (resultCode) {
                    case 202:
                        mPayCallBack.onPayCallback(0, "支付成功");
                        break;
                    case 204:
                        mPayCallBack.onPayCallback(2, "支付取消");
                        break;
                    case 203:
                        mPayCallBack.onPayCallback(3, "支付进行中");
                        break;
                    case 205:
                        mPayCallBack.onPayCallback(1, "支付失败");
                        break;
                }
            }
        });
    }

    /**
     * Reports the exit to the game at once without opening any SDK dialog; SDK teardown happens in
     * onDestroy.
     */
    public void doExitQuit(final Activity activity, DJ_ExitCallback callBack) {
        mActivity = activity;
        this.mExitCallback = callBack;
        DJ_Log.d("已经执行doExitQuit。。。。");
        this.mExitCallback.onGameExit();
    }

    /**
     * Stores whatever the server exchange produced, even null or invalid info, and leaves it to
     * updateUserInfoUi to decide whether any callback runs.
     */
    public void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isFirstLogin) {
        DJ_ProgressUtil.dismiss(this.mProgress);
        this.mChannelUserInfo = userInfo;
        if (userInfo == null) {
            DJ_Log.d("未获取到渠道 UserInfo");
        } else if (!userInfo.isValid()) {
            DJ_Log.e("用户信息获取失败");
        }
        updateUserInfoUi(isFirstLogin);
    }


    private void updateUserInfoUi(boolean isFirstLogin) {
        DJ_Log.d("updateUserInfoUi.....");
        // With missing or invalid info no login or switch callback is made, so the caller hears
        // nothing on this path.
        if ((this.mChannelUserInfo == null) || (!this.mChannelUserInfo.isValid())) {
            return;
        }
        // Combines the server's user id and token with the channel id, name and token taken from
        // the SDK sign-in.
        this.mUser = new DJ_User(this.mChannelUserInfo.getUserId(), this.mChannelUserInfo.getToken(), this.mChannelUserInfo.getChannelUserId(), this.mChannelUserInfo.getChannelUserName(), this.mChannelUserInfo.getChannelToken());
        // True only for state 0; every other state reports the new user as a switch to the user
        // listener.
        if (isFirstLogin) {
            this.mLoginCallBack.onLoginSuccess(this.mUser);
        } else {
            getUserListener().onSwitchUser(this.mUser, 0);
        }
    }


    /**
     * Each call replaces the task, so an older task's guard no longer applies; cancelling the
     * progress dialog only drops the reference, and any request already sent still calls back into
     * the outer fields.
     */
    public void onGotTokenInfo(final Activity activity, final int state) {
        mActivity = activity;
        this.mUserInfoTask = new DJ_HttpInfoTask();
        this.mProgress = DJ_ProgressUtil.showByString(mActivity, "正在请求服务器，请稍候……", new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (mUserInfoTask != null) {
                    mUserInfoTask = null;
                }
            }
        });
        if (this.mUserInfoTask != null) {
            DJ_Log.d(".....请求应用服务器，用AccessToken换取UserInfo");
            // The login branch of startWork builds its parameters from mChannelUserInfo and
            // loginExt and does not read the token argument.
            this.mUserInfoTask.startWork(activity, state, this.mChannelUserInfo.getToken(), this);
        }
    }


    /**
     * The error code is only logged; clearing the channel info is the whole effect.
     */
    public void onGotError(int code) {
        DJ_Log.d("onGotError,..... ");
        clearLoginResult();
    }

    /**
     * Sends the login or pay-order request and handles its reply, reading and writing the outer
     * mChannelUserInfo, mPayParams, mProgress and callback fields directly.
     */
    class DJ_HttpInfoTask implements UrlRequestCallBack {
        private Activity mContext;
        private int state;
        /**
         * Set to true only when urlRequestStart is called back and cleared at the end or on an
         * exception; while it is true, startWork logs and sends nothing.
         */
        public boolean isRunning = false;
        private DJ_HttpUtils mHttpUtils = new DJ_HttpUtils();
        private DJ_UserInfoListener userInfoListener;

        public DJ_HttpInfoTask() {
        }

        // state 0 or 1 requests login info, any other state creates a pay order
        public void startWork(Activity activity, int state, String token, DJ_UserInfoListener listener) {
            if (!this.isRunning) {
                this.mContext = activity;
                this.state = state;
                this.userInfoListener = listener;
                // One parser serves both requests, and urlRequestEnd chooses its branch from the
                // transType in the reply, not from state.
                DJ_ResultJsonParse channelParser = new DJ_UserInfoParser();
                if (state == 0 || 1 == state) {
                    Map<String, String> params = DJ_HttpUtils.getLoginInfoRequest(mChannelUserInfo);
                    params.put("Ext", loginExt);
                    this.mHttpUtils.doPost(this.mContext, DJ_Constants.URL_LOGIN, params, this, channelParser);

                } else {
                    Map<String, String> params = DJ_HttpUtils.getPayInfoRequest(mPayParams, mChannelUserInfo);
                    this.mHttpUtils.doPost(this.mContext, DJ_Constants.URL_PAY, params, this, channelParser);
                }

            } else {
                DJ_Log.e("登录重新获取工作正在进行");
            }
        }

        public void urlRequestStart(DJ_CallBackResult result) {
            this.isRunning = true;
        }

        /**
         * The progress dialog is closed first, so it goes away for every reply, including null or
         * unknown ones.
         */
        public void urlRequestEnd(DJ_CallBackResult result) {
            this.isRunning = false;

            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }
            if ((null != result) && (result.obj != null)) {
                DJ_ResponseResultVO resultVO = (DJ_ResponseResultVO) result.obj;
                if (resultVO.transType.equals(DJ_TransType.CREATE_USER.toString())) {
                    // A non-empty notice URL opens DJ_Notice before the result code is checked, so
                    // a notice shows even when the login fails.
                    if (!TextUtils.isEmpty(resultVO.notice)) {
                        Intent intent = new Intent();
                        intent.putExtra("url", resultVO.notice);
                        intent.setClass(mActivity, DJ_Notice.class);
                        mActivity.startActivity(intent);
                    }
                    if (resultVO.code == 0) {
                        DJ_Log.d("登录接口返回success：" + resultVO.msg);
                        // The server id and token are written into the shared channel info, and
                        // that is what doStartPay checks later before creating an order.
                        mChannelUserInfo.setUserId(resultVO.userId);
                        mChannelUserInfo.setToken(resultVO.token);
                        if (state == 0) {
                            userInfoListener.onGotUserInfo(mChannelUserInfo, true);
                        } else {
                            userInfoListener.onGotUserInfo(mChannelUserInfo, false);
                        }

                    } else {
                        DJ_Log.d("登录接口返回fail：" + resultVO.msg);
                        if (mProgress != null) {
                            DJ_ProgressUtil.dismiss(mProgress);
                            mProgress = null;
                        }
                        // The message joins the server code and text with '#', for example code 5
                        // with msg "x" gives "登录失败:5#x".
                        mLoginCallBack.onLoginFailed(1, "登录失败:" + resultVO.code + "#" + resultVO.msg);
                    }
                } else if (resultVO.transType.equals(DJ_TransType.CREATE_ORDER.toString())) {
                    if (resultVO.code == 0) {
                        DJ_Log.d("支付接口返回success：" + resultVO.msg);
                        DJ_Log.d("订单号:-->" + resultVO.orderId);
                        // Replaces the game's order id with the server's, and startPayAfter sends
                        // it to the SDK as the trade number.
                        mPayParams.setOrderId(resultVO.orderId);
                        startPayAfter(this.mContext);
                    } else {
                        DJ_Log.d("支付接口返回fail：" + resultVO.msg);
                        if (mProgress != null) {
                            DJ_ProgressUtil.dismiss(mProgress);
                            mProgress = null;
                        }
                        mPayCallBack.onPayCallback(1, resultVO.msg);
                    }
                } else {
                    // An unknown transType is only logged, so neither the login nor the pay
                    // callback hears back.
                    DJ_Log.e("接口传输不对，既不是登录也不是支付：" + resultVO.msg);
                }
            } else {
                DJ_Log.e("null == result || result.obj == null");
            }
        }

        /**
         * A failed login request is reported through mLoginCallBack, and a failed pay order
         * through mPayCallBack.
         */
        public void urlRequestException(DJ_CallBackResult result) {
            // Errors are routed by the state given to startWork: 0 or 1 fail the login callback,
            // and any other state fails the pay callback.
            this.isRunning = false;
            DJ_Log.e("urlRequestException" + result.url + "," + result.param + "," + result.backString);
            DJ_ToastUtils.show(mActivity, "网络异常，请稍后再试");
            if (state == 0 || 1 == state) {
                mLoginCallBack.onLoginFailed(1, "网络异常,请稍后再试");
            } else {
                mPayCallBack.onPayCallback(1, "网络异常,请稍后再试");
            }
            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        DJ_Log.d("ChannelManager-->onCreate");

    }

    public void onStart(Activity activity) {
        DJ_Log.d("ChannelManager-->onStart");
    }

    public void onStop(Activity activity) {
        DJ_Log.d("ChannelManager-->onStop");


    }

    public void onResume(Activity activity) {
        DJ_Log.d("ChannelManager-->onResume");

        // Shows the window only after an SDK sign-in that has not since been followed by a logout
        // or onDestroy.
        if (floatWindowServiceCreated) {
            XYSDK.showFloatWindow(activity);
        }
    }

    public void onPause(Activity activity) {
        DJ_Log.d("ChannelManager-->onPause");
        if (floatWindowServiceCreated) {
            XYSDK.hideFloatWindow(activity);
        }
    }

    public void onRestart(Activity activity) {
        DJ_Log.d("ChannelManager-->onRestart");
    }

    public void onNewIntent(Intent intent) {
        DJ_Log.d("ChannelManager-->onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DJ_Log.d("ChannelManager-->onActivityResult");
    }


    public void onDestroy(Activity activity) {
        DJ_Log.d("ChannelManager-->onDestroy");

        // Teardown runs only while the flag is set: it logs out with "CP_LOGOUT_ACCOUNT", removes
        // the float window and exits the SDK, then clears the flag so a second call does nothing.
        if (floatWindowServiceCreated) {
            XYSDK.logoutAccount(activity, "CP_LOGOUT_ACCOUNT");
            XYSDK.cancelFloatWindow(activity);
            XYSDK.exitSDK(activity);
            floatWindowServiceCreated = false;
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        DJ_Log.d("ChannelManager-->onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        DJ_Log.d("ChannelManager-->onRestoreInstanceState");
    }


    public void onConfigurationChanged(Configuration newConfig) {
        DJ_Log.d("ChannelManager-->onConfigurationChanged");

    }


    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        DJ_Log.d("ChannelManager-->onRequestPermissionsResult");
    }


    /**
     * The stored role is what startPayAfter reads, so it must be set before a payment; a null
     * argument is stored, and the log line then throws a NullPointerException.
     */
    public void setRoleData(Activity activity, DJ_GameRoleInfo gameRoleInfo) {
        mRoleInfo = gameRoleInfo;
        DJ_Log.d("ChannelManager-->setExtData:" + gameRoleInfo.toString());
    }
}
