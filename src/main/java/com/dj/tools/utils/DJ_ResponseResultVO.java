/*
 * Decoded DJ server reply, filled by DJ_UserInfoParser. Text fields that are missing from the
 * reply hold empty strings.
 */
package com.dj.tools.utils;

/**
 * 服务器返回：transType 为 DJ_TransType 之一，code 0 为成功。
 */
public class DJ_ResponseResultVO {
    public String transType;
    public int code;
    public String msg;
    public String userId;
    public String token;
    public String orderId;
    public String notice;
}
