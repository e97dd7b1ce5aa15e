/*
 * Receives one DJ_CallBackResult per request. doPost picks end when obj is non-null and exception
 * otherwise.
 */
package com.dj.tools.utils;

/**
 * DJ 服务器请求回调，start 在调用线程，end 和 exception 在主线程。
 */
public interface UrlRequestCallBack {
    void urlRequestStart(DJ_CallBackResult result);

    void urlRequestEnd(DJ_CallBackResult result);

    void urlRequestException(DJ_CallBackResult result);
}
