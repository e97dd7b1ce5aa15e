package com.calvevia.sdk;

import com.calvevia.sdk.callback.OrederReturnCallBack;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.stub.StandInServer;

import java.util.HashMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The pay-return and real-name reports. */
public class ReportTest extends SdkTestBase {
    private static final String PAY_RETURN_URL = "http://127.0.0.1:18630/sdk/pay_return";

    @Test
    public void payReturnCallsBack1OnSuccessAnd2OnFailure() throws Exception {
        // A one-element array, so the anonymous callback can write the outcome the test reads.
        final String[] outcome = new String[1];
        OrederReturnCallBack callBack = new OrederReturnCallBack() {
            @Override
            public void onSuccess(int code, String message, String body) {
                outcome[0] = code + " " + message;
            }

            @Override
            public void onFail(int code, String message) {
                outcome[0] = code + " " + message;
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("order", "o1");
        ChannelSdkManager.getInstance().onChannelPayReturn(PAY_RETURN_URL, params, callBack);
        runUntil(() -> outcome[0] != null);
        assertEquals("1 success", outcome[0]);

        outcome[0] = null;
        StandInServer.answer("/sdk/pay_return", 200, "{\"code\":3,\"msg\":\"bad sign\"}");
        ChannelSdkManager.getInstance().onChannelPayReturn(PAY_RETURN_URL, params, callBack);
        runUntil(() -> outcome[0] != null);
        assertEquals("2 bad sign", outcome[0]);
    }

    @Test
    public void realNamePostsSignedDataForCodes2And3Only() throws Exception {
        HashMap<String, Object> data = new HashMap<>();
        data.put("name", "李 四");
        data.put("id_no", "110");
        // Code 1 posts nothing, so after 200 ms the server still has no body.
        ChannelSdkManager.getInstance().onChannelRealName(1, "", data);
        Thread.sleep(200);
        assertNull(StandInServer.lastBody("/sdk/real_name"));

        for (int code = 2; code <= 3; code++) {
            StandInServer.clearAnswers();
            ChannelSdkManager.getInstance().onChannelRealName(code, "", data);
            runUntil(() -> StandInServer.lastBody("/sdk/real_name") != null);
            // Both codes post the same body: keys in alphabetical order, the name form-encoded as
            // UTF-8 with its space as +, and a sign field last. Because the bodies match, the code
            // itself is not sent.
            assertEquals("id_no=110&name=%E6%9D%8E+%E5%9B%9B&sign=2f0abf26afd5542fd7bbce042c1ca311",
                    StandInServer.lastBody("/sdk/real_name"));
        }
    }
}
