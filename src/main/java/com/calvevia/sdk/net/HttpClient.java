/*
 * Performs one blocking HttpURLConnection exchange described by a RequestBase and returns the
 * response body as text. The status stays in a field for getStatusCode, which RequestManager reads
 * right after execute on its worker thread.
 */
package com.calvevia.sdk.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * HttpURLConnection 请求，在调用线程上同步执行。
 */
public class HttpClient {
    /**
     * Overwritten by each execute; read it before the next call on the same instance.
     */
    private int statusCode;

    /**
     * Sends the request and returns the body; getStatusCode then gives the HTTP status.
     */
    public String execute(RequestBase<?> request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrlString()).openConnection();
        try {
            conn.setRequestMethod(request.getMethod());
            conn.setRequestProperty("Content-Type", request.getDataType());
            if (request.getClientInfo() != null) conn.setRequestProperty("Client-Info", request.getClientInfo());
            // A timeout of 0 or below keeps the connection defaults, and one value serves both
            // connect and read.
            if (request.getTimeOut() > 0) {
                conn.setConnectTimeout(request.getTimeOut());
                conn.setReadTimeout(request.getTimeOut());
            }
            // Only non-null params switch the connection to output; the text is written as UTF-8
            // bytes.
            if (request.getParams() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.getParams().getBytes(StandardCharsets.UTF_8));
                }
            }
            statusCode = conn.getResponseCode();
            // Status 400 and above reads the error stream, which can be null and then gives an
            // empty body.
            InputStream in = statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) return "";
            try (Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                // An empty stream gives "" here because Scanner.next would throw
                // NoSuchElementException.
                return body.hasNext() ? body.next() : "";
            }
        } finally {
            conn.disconnect();
        }
    }

    public int getStatusCode() {
        return statusCode;
    }
}
