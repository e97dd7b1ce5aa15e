/*
 * Shared server addresses, which stay null until a DJ_DataFromAssets is constructed.
 */
package com.dj.tools.utils;

/**
 * DJ 服务器地址，由 DJ_DataFromAssets 按 assets/dj_config.json 的 server_url 设置。
 */
public class DJ_Constants {
    public static String URL_LOGIN;
    public static String URL_PAY;
    public static String URL_CHECK_TOKEN;
}
