/*
 * Holds one request's body, method, content type, URL, optional Client-Info header and timeout for
 * HttpClient.execute. Fields start null or 0, and HttpClient sends no Client-Info header and no
 * body while those are null.
 */
package com.calvevia.sdk.net;

/**
 * 一次 HTTP 请求的参数
 */
public class RequestBase<T> {
    /**
     * params is written as the body exactly as given, and dataType becomes the Content-Type
     * header.
     */
    private String params, method, dataType, urlString, clientInfo;
    /**
     * Milliseconds, the unit HttpURLConnection timeouts take.
     */
    private int timeOut;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    /** 0 keeps the connection's default. */
    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
