package com.calvevia.sdk;

import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.login.LoginManager;
import com.calvevia.sdk.manager.ChannelSdkManager;
import com.calvevia.stub.StandInServer;
import com.microvirt.xysdk.XYSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each login failure reaches the game, and the login lock is free again. */
public class LoginFailureTest extends SdkTestBase {

    /** The user signs in; returns the message of the failure the game gets. */
    private String failedSignIn(String name, int code) throws InterruptedException {
        // Clears stored results so only this attempt's answer is awaited.
        results.clear();
        ChannelSdk.getInstance().login();
        XYSDK.userLogin(name);
        String message = (String) awaitResult(code)[1];
        // Taking the lock proves the failure path released it. It is released again so the next
        // attempt can start.
        assertTrue("login lock released", SdkFunction.takeLoginLock());
        SdkFunction.releaseLoginLock();
        return message;
    }

    @Test
    public void channelCancelGives2AndDjFailureGives1() throws Exception {
        results.clear();
        ChannelSdk.getInstance().login();
        // Channel code 3 reaches the game as code 2, with the channel's own message.
        ChannelSdkManager.getInstance().onChannelLogined(3, "login cancel", null);
        assertEquals("login cancel", awaitResult(2)[1]);
        assertTrue(SdkFunction.takeLoginLock());
        SdkFunction.releaseLoginLock();

        // An empty name leaves the channel user id empty. The DJ step then fails with code 1 and
        // logs through DJ_Log's DJ_SDK tag.
        assertEquals("login failed", failedSignIn("", 1));
        assertTrue(logged("DJ_SDK", "登录接口返回fail：channel user id is empty"));
    }

    @Test
    public void sdkServerDataErrorsGive1001And1002() throws Exception {
        // A code 0 reply without a uid gives the format-error message, and an empty uid gives the
        // null-value message.
        StandInServer.answer("/sdk/login", 200, "{\"code\":0,\"data\":{\"token\":\"t1\"}}");
        assertEquals("login data fromat error", failedSignIn("ann", 1));
        StandInServer.answer("/sdk/login", 200, "{\"code\":0,\"data\":{\"uid\":\"\",\"token\":\"t1\"}}");
        assertEquals("uid and token has null value", failedSignIn("ann", 1));

        // In h5 mode even a full reply is a format error. The config is shared, so finally puts
        // native back for later tests.
        Configurationer.getChannelConf().put("login_type", "h5");
        try {
            StandInServer.answer("/sdk/login", 200, "{\"code\":0,\"data\":{\"uid\":\"u1\",\"token\":\"t1\"}}");
            assertEquals("login data fromat error", failedSignIn("ann", 1));
        } finally {
            Configurationer.getChannelConf().put("login_type", "native");
        }
    }

    @Test
    public void busyServerWaitsThenToasts() throws Exception {
        String[][] answers = {{"500", "server error"}, {"200", "{\"code\":99995,\"msg\":\"busy\"}"}};
        for (String[] answer : answers) {
            StandInServer.answer("/sdk/login", Integer.parseInt(answer[0]), answer[1]);
            long start = System.currentTimeMillis();
            failedSignIn("ben", 1);
            // Both HTTP 500 and code 99995 delay the failure by at least getWaittingTime()
            // seconds, converted here to ms, and then show the busy toast.
            assertTrue(System.currentTimeMillis() - start >= LoginManager.getWaittingTime() * 1000L);
            assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void accountErrorToastsTheServerMessage() throws Exception {
        // For code 155001 the server's msg becomes both the failure message and the toast.
        StandInServer.answer("/sdk/login", 200, "{\"code\":155001,\"msg\":\"account frozen\"}");
        assertEquals("account frozen", failedSignIn("cat", 1));
        assertEquals("account frozen", ShadowToast.getTextOfLatestToast());
    }
}
