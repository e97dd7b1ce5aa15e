/*
 * Gates payments so only one order is in flight, stores the order in PayData, notifies
 * ThirdManager and hands the order to the channel plugin.
 */
package com.calvevia.sdk.pay;

import com.calvevia.sdk.bean.PayData;
import com.calvevia.sdk.log.Logger;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.sdk.manager.ThirdManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付：一次只进行一个订单，ChannelSdkManager.onChannelPay 清除支付中标记。
 */
public class PayManager {
    private static final PayManager sPayManager = new PayManager();
    private boolean isPaying;

    public static PayManager getInstance() {
        return sPayManager;
    }

    public synchronized void setPaying(boolean paying) {
        isPaying = paying;
    }

    public void pay(JSONObject order) {
        // Test and set happen under one lock, so two quick pay calls cannot both pass.
        synchronized (this) {
            if (isPaying) {
                Logger.dev().i("paying, order ignored: " + order);
                return;
            }
            isPaying = true;
        }
        // Stored before the plugin call, so PayData already holds this order while the plugin
        // runs.
        PayData.getInstance().setJsonData(order);
        ThirdManager.sendCreateOrderEvent();
        try {
            ChannelSdkManager.getPlugin().pay(order);
        } catch (JSONException e) {
            // A plugin JSONException clears the flag at once and reports code 4 to the game, so
            // the next pay is accepted.
            setPaying(false);
            ChannelSdkManager.getInstance().onResult(4, "pay data error: " + e.getMessage(), null);
        }
    }
}
