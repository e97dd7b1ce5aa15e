/*
 * Runs an HttpClient request on a new thread per call. It turns the HTTP status and the JSON
 * body's code and msg into success or failure, then delivers exactly one Response call on the main
 * thread.
 */
package com.calvevia.sdk.net;

import com.calvevia.sdk.ChannelSdkContext;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在工作线程执行请求，在主线程回调 Response。
 */
public class RequestManager {
    private static final RequestManager sRequestManager = new RequestManager();

    public static RequestManager getInstance() {
        return sRequestManager;
    }

    /**
     * IOException gives onFailure(-1), an HTTP status other than 200 onFailure(status), a body
     * whose "code" is not 0 onFailure(code, msg); else onSuccess(200, msg, body).
     */
    public void excute(final HttpClient client, final RequestBase<?> request, final Response response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                String body = null;
                boolean success = false;
                try {
                    body = client.execute(request);
                    code = client.getStatusCode();
                    message = "http status " + code;
                    // Only a 200 body is parsed; e.g. status 404 gives onFailure(404, "http status
                    // 404").
                    if (code == 200) {
                        JSONObject bodyObject = new JSONObject(body);
                        message = bodyObject.optString("msg");
                        // A missing code counts as 0 through optInt, so a 200 body without code
                        // succeeds; e.g. {"code":3,"msg":"x"} gives onFailure(3, "x").
                        success = bodyObject.optInt("code") == 0;
                        if (!success) code = bodyObject.optInt("code");
                    }
                } catch (IOException | JSONException e) {
                    code = -1;
                    // valueOf keeps message non-null when the exception carries no message.
                    message = String.valueOf(e.getMessage());
                }
                // Copied into finals so the main-thread runnable can capture them.
                final boolean resultSuccess = success;
                final int resultCode = code;
                final String resultMessage = message;
                final String resultBody = body;
                ChannelSdkContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultSuccess) {
                            response.onSuccess(resultCode, resultMessage, resultBody);
                        } else {
                            response.onFailure(resultCode, resultMessage);
                        }
                    }
                });
            }
        }).start();
    }
}
