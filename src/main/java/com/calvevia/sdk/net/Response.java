/*
 * Result sink for RequestManager.excute, which calls exactly one of the two methods per request.
 */
package com.calvevia.sdk.net;

/**
 * 请求结果，在主线程回调。
 */
public interface Response {
    void onSuccess(int statusCode, String message, String body);

    void onFailure(int stateCode, String message);
}
