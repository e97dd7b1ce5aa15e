/*
 * Holds the order most recently passed to PayManager.pay and reads its fields with the opt getters
 * of JSONObject.
 */
package com.calvevia.sdk.bean;

import org.json.JSONObject;

/**
 * 当前订单
 */
public class PayData {
    private static final PayData sPayData = new PayData();
    private JSONObject jsonData = new JSONObject();

    public static PayData getInstance() {
        return sPayData;
    }

    /**
     * Returns the held object itself, so changes a caller makes to it alter the current order.
     */
    public JSONObject getJsonData() {
        return jsonData;
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public String getProduct_name() {
        return jsonData.optString("product_name");
    }

    public String getProduct_id() {
        return jsonData.optString("product_id");
    }

    /**
     * optInt gives 0 when amount is missing or not numeric.
     */
    public int getAmount() {
        return jsonData.optInt("amount");
    }
}
