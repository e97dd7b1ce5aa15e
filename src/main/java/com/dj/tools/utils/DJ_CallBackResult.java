/*
 * Record of one DJ server request, filled by DJ_HttpUtils.doPost and passed to each
 * UrlRequestCallBack method.
 */
package com.dj.tools.utils;

/**
 * 一次 DJ 服务器请求：url、参数、返回内容和解析结果 obj。
 */
public class DJ_CallBackResult {
    public Object obj;
    public String url;
    public String param;
    public String backString;
}
