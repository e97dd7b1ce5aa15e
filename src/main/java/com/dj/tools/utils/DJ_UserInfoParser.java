/*
 * Decodes a DJ server reply body into a DJ_ResponseResultVO.
 */
package com.dj.tools.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析登录、下单的返回为 DJ_ResponseResultVO
 */
public class DJ_UserInfoParser implements DJ_ResultJsonParse {

    @Override
    public Object parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        DJ_ResponseResultVO resultVO = new DJ_ResponseResultVO();
        // optString gives an empty string for an absent key, so code is the only required field.
        resultVO.transType = json.optString("transType");
        // A reply without an integer code throws JSONException, which doPost turns into the
        // exception callback.
        resultVO.code = json.getInt("code");
        resultVO.msg = json.optString("msg");
        resultVO.userId = json.optString("userId");
        resultVO.token = json.optString("token");
        resultVO.orderId = json.optString("orderId");
        resultVO.notice = json.optString("notice");
        return resultVO;
    }
}
