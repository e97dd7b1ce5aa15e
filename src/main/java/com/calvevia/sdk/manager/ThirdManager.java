/*
 * Static bridge to the 996 statistics library and the JHSdkFunction trackers. Setup runs in order:
 * initApplication from the Application, then init996SDK and initActivity after a successful
 * channel init, where "open_" keys in the channel config pick the trackers to start. Pay, order,
 * register, login and role events fan out to those trackers, reading state from
 * ChannelSdkManager's UserInfo and PayData. The 996 login and register reports are guarded by
 * is996Init and replayed from initSuccess; registerPending remembers a register that was dropped.
 */
package com.calvevia.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.calvevia.sdk.ChannelSdk;
import com.calvevia.sdk.bean.PayData;
import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.utils.JsonUtils;
import com.calvevia.sdk.wrapper.ChannelListenerContainer;
import com.calvevia.thirdmodule.JHSdkFunction;
import com.xqhy.statistics.SDKConfigure;
import com.xqhy.statistics.StatisManager;
import com.xqhy.statistics.listener.IInitCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdManager {

    /**
     * Written only by the init callbacks and the init catch. It is read by the send996 methods and
     * by the H5 login's polling.
     */
    public static boolean is996Init = false;
    /**
     * Becomes true only when initActivity reads every config key it needs without a JSONException.
     */
    public static boolean initOther = false;
    /**
     * Set when send996Register is dropped before 996 init, so that initSuccess sends it.
     */
    private static boolean registerPending = false;


    /**
     * The callback reports SDK result 15 on success and 16 on failure. Login and register reports
     * wait on the is996Init flag this sets.
     */
    public static void init996SDK(){
        //初始化996
        try {
            // A JSONException while reading the sj_ keys skips init entirely. is996Init then stays
            // false and result 16 is sent.
            SDKConfigure.init(ChannelSdk.getInstance().getMainActivity(),
                            Configurationer.getChannelConf().getValue("sj_app_id").toString(),
                            Configurationer.getChannelConf().getValue("sj_app_key").toString(),
                            Configurationer.getChannelConf().getValue("sj_channel_id").toString(),
                            new IInitCallback() {
                @Override
                public void initError(int eCode, String eMsg) {
                    is996Init = false;
                    Log.e("sdkiiiii","code = "+eCode+" ,msg = "+eMsg);
                    ChannelListenerContainer.getInstance().onResult(16,"init failed",null);
                }

                @Override
                public void initSuccess() {
                    is996Init = true;
                    Log.e("sdkiiiii","sdkconfigure init success");
                    ChannelListenerContainer.getInstance().onResult(15,"init success",null);
                    // Re-sends events that the is996Init guard dropped before init finished.
                    // Register is sent only when a register was dropped.
                    if (registerPending) ThirdManager.send996Register();
                    // Login is replayed every time, but send996Login still skips it while no uid
                    // is stored, so an init that finishes before any login sends nothing.
                    ThirdManager.send996Login();
                }
            });
        } catch (JSONException e) {
            is996Init = false;
            e.printStackTrace();
            ChannelListenerContainer.getInstance().onResult(16,"init failed",null);
        }
    }

    /**
     * 此方法需在init之后调用
     */
    public static void initActivity(){
        try {
            // Each open_ flag must equal "1" exactly. A JSONException on any key stops the
            // remaining tracker setups and leaves initOther false.
            if (Configurationer.getChannelConf().getValue("open_juliang").toString().equals("1"))
                JHSdkFunction.getInstance().initJuliangSDK(ChannelSdk.getInstance().getMainActivity(), Configurationer.getChannelConf().getValue("jl_app_id").toString(), Configurationer.getChannelConf().getValue("jl_channel").toString());

            if (Configurationer.getChannelConf().getValue("open_kuaishou").toString().equals("1"))
                JHSdkFunction.getInstance().initKuai(ChannelSdk.getInstance().getMainActivity(),Configurationer.getChannelConf().getValue("kuai_app_id").toString(),
                        Configurationer.getChannelConf().getValue("kuai_app_name").toString(),
                        Configurationer.getChannelConf().getValue("kuai_app_channel").toString());

            if (Configurationer.getChannelConf().getValue("open_GDT").toString().equals("1"))
                JHSdkFunction.getInstance().initGDT(ChannelSdk.getInstance().getMainActivity(),
                        Configurationer.getChannelConf().getValue("GDT_set_id").toString(),
                        Configurationer.getChannelConf().getValue("GDT_secret_key").toString());
            initOther = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法必须在application中第一个调用
     */
    public static void initApplication(Application application){
        // preInit runs before any config is read, so it happens even when reading the OCPC keys
        // fails.
        SDKConfigure.preInit(application);
        try {
            if (Configurationer.getChannelConf().getValue("open_OCPC").toString().equals("1"))
                JHSdkFunction.getInstance().initOCPCApplication( application, Configurationer.getChannelConf().getValue("ocpc_appid").toString(), Configurationer.getChannelConf().getValue("ocpc_appkey").toString(), Configurationer.getChannelConf().getValue("ocpc_message").toString(),true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    //支付日志
    public static void sendPayEvent(boolean isSuccess){
        // Values come from the PayData singleton at call time, so it must still hold the order
        // being reported.
        JHSdkFunction.getInstance().jlPayEvent(isSuccess, PayData.getInstance().getProduct_name(),PayData.getInstance().getProduct_id(), Configurationer.getInstance().getSdkchannel(),PayData.getInstance().getAmount());
        JHSdkFunction.getInstance().sendOCPCAction("PURCHASE",PayData.getInstance().getJsonData());
        JHSdkFunction.getInstance().sendKuaiEvent("PURCHASE",PayData.getInstance().getJsonData());
        JHSdkFunction.getInstance().sendGDTEvent("PURCHASE",PayData.getInstance().getJsonData());
    }
    /**
     * Order completion goes to only two trackers; OCPC is not sent it.
     */
    public static void sendCreateOrderEvent(){
        JHSdkFunction.getInstance().sendKuaiEvent("COMPLETE_ORDER",PayData.getInstance().getJsonData());
        JHSdkFunction.getInstance().sendGDTEvent("COMPLETE_ORDER",PayData.getInstance().getJsonData());
    }

    /**
     * 平台日志上传
     * 996
     */
    public static void send996Register(){
        // Before 996 init it is kept for initSuccess. It does nothing before a uid is stored.
        registerPending = !is996Init;
        // After init, every call clears registerPending. The replay from initSuccess therefore
        // sends the register at most once.
        if (!is996Init) return;
        // A null uid sends nothing, and nothing is kept for later either.
        if (ChannelSdkManager.getInstance().getUserInfo().getUid() == null)return;
        StatisManager.setRegister(ChannelSdkManager.getInstance().getUserInfo().getUid());
    }
    public static void send996Login(){
        if (!is996Init) return;
        if (ChannelSdkManager.getInstance().getUserInfo().getUid() == null)return;
        StatisManager.setLogin(ChannelSdkManager.getInstance().getUserInfo().getUid());
    }


    //注册上传
    public static void sendRegisterEvent() throws JSONException {
        // uid and token are captured now, so the delayed send uses the values from call time.
        // JSONObject.put with a null value removes the key, so a missing uid or token is left out.
        final JSONObject loginJson = new JSONObject();
        loginJson.put("uid",ChannelSdkManager.getInstance().getUserInfo().getUid());
        loginJson.put("token",ChannelSdkManager.getInstance().getUserInfo().getToken());
        // The events go out 2000 ms later on the calling thread's Looper, and new Handler() needs
        // that thread to have one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JHSdkFunction.getInstance().jlRegisterEvent( Configurationer.getInstance().getSdkchannel());
                JHSdkFunction.getInstance().sendOCPCAction("REGISTER",loginJson);
                JHSdkFunction.getInstance().sendKuaiEvent("REGISTER",loginJson);
                JHSdkFunction.getInstance().sendGDTEvent("REGISTER",loginJson);
            }
        },2000);

    }
    //登录上传
    public static void sendLoginEvent() throws JSONException {
        // Login is reported to OCPC and GDT only.
        final JSONObject loginJson = new JSONObject();
        loginJson.put("uid",ChannelSdkManager.getInstance().getUserInfo().getUid());
        loginJson.put("token",ChannelSdkManager.getInstance().getUserInfo().getToken());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JHSdkFunction.getInstance().sendOCPCAction("LOGIN",loginJson);
                JHSdkFunction.getInstance().sendGDTEvent("LOGIN",loginJson);
            }
        },2000);

    }

    /**
     *
     * @param point   上传节点类型："create"-创角 "upgrade"-升级
     * @param map
     */
    public static void sendRoleEvent(String point, Map<String,Object> map){
        Map<String,Object> data = new HashMap<>();
        // Any missing field throws NullPointerException before an event is sent.
        data.put("role_id",Objects.requireNonNull(map.get("role_id")));
        data.put("role_name",Objects.requireNonNull(map.get("role_name")));
        data.put("server_name",Objects.requireNonNull(map.get("server_name")));
        data.put("server_id",Objects.requireNonNull(map.get("server_id")));
        data.put("level",Objects.requireNonNull(map.get("level")));

        // "create" goes to three trackers and "upgrade" to two; any other point sends nothing.
        if (point.equals("create")){
            JHSdkFunction.getInstance().sendOCPCAction("CREATE_ROLE",( JSONObject) JsonUtils.obj2Json(data));
            JHSdkFunction.getInstance().sendKuaiEvent("CREATE_ROLE",( JSONObject) JsonUtils.obj2Json(data));
            JHSdkFunction.getInstance().sendGDTEvent("CREATE_ROLE",( JSONObject) JsonUtils.obj2Json(data));
        }else if (point.equals("upgrade")){
            JHSdkFunction.getInstance().sendKuaiEvent("UPGRADE",( JSONObject) JsonUtils.obj2Json(data));
            JHSdkFunction.getInstance().sendGDTEvent("UPGRADE",( JSONObject) JsonUtils.obj2Json(data));
        }
    }

    /**
     * 统计上传 生命周期管理
     * @param activity
     */
    public static void onResumeEvent(Activity activity){
        // Resume is reported to 996, Kuai and GDT, while pause below reaches only 996 and Kuai.
        SDKConfigure.onResume(activity);
        JHSdkFunction.getInstance().sendKuaiResume(activity);
        JHSdkFunction.getInstance().sendGDTResume();
    }
    public static void onPauseEvent(Activity activity){
        SDKConfigure.onPause(activity);
        JHSdkFunction.getInstance().sendKuaiPause(activity);
    }


    /**
     * 需在各个activity重写onRequestPermissionsResult方法 、
     * 并内部执行super.onRequestPermissionsResult(requestCode, permissions, grantResults);
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The permission result is passed to the OCPC tracker only.
        JHSdkFunction.getInstance().initOCPCPermissions(requestCode,permissions,grantResults);
    }

}
