/*
 * Turns a response body into the object that DJ_HttpUtils.doPost stores in result.obj.
 */
package com.dj.tools.utils;

import org.json.JSONException;

/**
 * 服务器返回内容的解析
 */
public interface DJ_ResultJsonParse {
    Object parse(String body) throws JSONException;
}
