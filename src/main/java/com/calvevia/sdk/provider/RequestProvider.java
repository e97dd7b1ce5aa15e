/*
 * Generic request contract used by LoginManager: set the URL first, then call startRequest, which
 * answers with onComplete or onFiled.
 */
package com.calvevia.sdk.provider;

import java.util.Map;

/**
 * 服务器请求：设置 url，发起请求，回调结果。
 */
public interface RequestProvider<T> {
    T getData();

    void startRequest(Map<String, Object> params, Callback<T> callback);

    void setUrl(String url);

    interface Callback<T> {
        void onComplete(T data);

        void onFiled(int code, String message, T data);
    }
}
