/*
 * Completes a client-side login. It stores the token and a uid that UUIDUtils derives from the
 * server uid before any event, since the events read them back from user info. Register events are
 * sent only when is_register is 1, and optInt gives 0 when the key is missing. Login events are
 * sent every time.
 */
package com.calvevia.sdk.login;

import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.manager.ThirdManager;
import com.calvevia.sdk.utils.UUIDUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端登录方式
 */
public class NativeLoginRequest extends LoginRequest {

    @Override
    void setResultMap(JSONObject dataObject) throws JSONException {
        ChannelSdkManager.getInstance().getUserInfo().token(dataObject.getString("token"))
                .uid(UUIDUtils.getHuaweiAndHonorUid(dataObject.getString("uid")));

        //不区分渠道  只看is_register参数，区分是否注册
        if (dataObject.optInt("is_register") == 1){
            ThirdManager.sendRegisterEvent();
            ThirdManager.send996Register();
        }
        ThirdManager.sendLoginEvent();
        ThirdManager.send996Login();
    }
}
