/*
 * Covers native and h5 sign-in, the register and login events that follow, the login lock, and
 * logout started by either the channel or the game. Most tests sign in through the base class's
 * signIn and then advance the main looper clock with idleFor, because several events are only
 * checked after such waits. Settings changed in the shared channel config are restored in finally.
 */
package com.calvevia.sdk;

import android.os.Looper;

import com.calvevia.sdk.config.Configurationer;
import com.calvevia.sdk.manager.ThirdManager;
import com.dj.game.handle.XiaoYao_ChannelManager;
import com.microvirt.xysdk.XYSDK;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native and H5 login, channel logout, game logout. */
public class LoginTest extends SdkTestBase {

    @Test
    public void nativeLoginGivesUidAndTokenAndSendsLoginEvents() throws Exception {
        HashMap<?, ?> data = signIn("alice");
        // The returned uid is the channel name prefixed with dj_.
        assertEquals("dj_alice", data.get("uid"));
        assertNotNull(data.get("token"));
        assertTrue(logged("Statistics", "login uid=dj_alice"));
        // The LOGIN action is only checked after 2 s of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logged("JHSdkFunction", "sendOCPCAction[LOGIN, {\"uid\":\"dj_alice\""));
        // The lock is free again after a successful login.
        assertTrue(SdkFunction.takeLoginLock());
    }

    @Test
    public void registerEventsOnlyForANewUser() throws Exception {
        String name = "newcomer" + System.nanoTime();
        signIn(name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logged("Statistics", "register uid=dj_" + name));
        assertTrue(logged("JHSdkFunction", "jlRegisterEvent[xiaoyao]"));

        // A second sign-in by the same user must not repeat either register event.
        signIn(name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, countLogs("Statistics", "register uid=dj_" + name));
        assertEquals(1, countLogs("JHSdkFunction", "jlRegisterEvent"));

        // Running init again must not replay the register statistic either.
        ChannelSdk.getInstance().init(activity, game); // the game's activity is created again
        assertEquals(1, countLogs("Statistics", "register uid=dj_" + name));
    }

    @Test
    public void signInAfterADjServerErrorCompletes() throws Exception {
        // A DJ server error reported beforehand does not block the next sign-in.
        XiaoYao_ChannelManager.getInstance().onGotError(1);
        assertEquals("dj_ivy", signIn("ivy").get("uid"));
    }

    @Test
    public void huaweiUidBecomesUuid() throws Exception {
        Configurationer.getChannelConf().put("sdk_channel", "huawei");
        try {
            // With the other sdk_channel, the uid is the name-based (MD5, version 3) UUID of the
            // UTF-8 bytes of dj_hw, not dj_hw itself.
            assertEquals(UUID.nameUUIDFromBytes("dj_hw".getBytes(StandardCharsets.UTF_8)).toString(), signIn("hw").get("uid"));
        } finally {
            Configurationer.getChannelConf().put("sdk_channel", "xiaoyao");
        }
    }

    @Test
    public void secondLoginWhileOneRunsIsIgnored() throws Exception {
        // The second call, made while the first runs, is dropped: one login view and one success
        // code.
        ChannelSdk.getInstance().login();
        ChannelSdk.getInstance().login();
        assertEquals(1, countLogs("XYSDK", "login view shown"));
        XYSDK.userLogin("bob");
        awaitResult(0);
        assertEquals(1, Collections.frequency(codes(), 0));
    }

    @Test
    public void h5LoginSendsStatisticsLoginOnceItsInitIsDone() throws Exception {
        Configurationer.getChannelConf().put("login_type", "h5");
        try {
            // While is996Init is false, the h5 login statistic is held back even after 4 s. It
            // appears within 4 s of the flag turning true.
            ThirdManager.is996Init = false;
            assertEquals("dj_hana", signIn("hana").get("uid"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(logged("Statistics", "login uid=dj_hana"));
            ThirdManager.is996Init = true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(logged("Statistics", "login uid=dj_hana"));
        } finally {
            Configurationer.getChannelConf().put("login_type", "native");
        }
    }

    @Test
    public void channelLogoutReports7AndTheNextSignInCompletesLogin() throws Exception {
        signIn("max");
        // A channel logout reports code 7, and a pay made in that state ends with code 4.
        XYSDK.userLogout();
        assertEquals(Integer.valueOf(7), codes().get(codes().size() - 1));
        ChannelSdk.getInstance().pay(order("6", "during-logout"));
        awaitResult(4);

        results.clear();
        // The next login shows exactly one view and restores the same uid. Pay then reaches the
        // channel with tradeno set to DJ plus the order id.
        ChannelSdk.getInstance().login();
        assertEquals(1, countLogs("XYSDK", "login view shown"));
        XYSDK.userLogin("max");
        assertEquals("dj_max", ((HashMap<?, ?>) awaitResult(0)[2]).get("uid"));
        assertTrue(SdkFunction.takeLoginLock());
        SdkFunction.releaseLoginLock();

        ChannelSdk.getInstance().uploadRole(role("create", "r1"));
        ChannelSdk.getInstance().pay(order("6", "after-logout"));
        awaitResult(4);
        assertTrue(logged("XYSDK", "tradeno=DJafter-logout"));
    }

    @Test
    public void gameLogoutLogsOutOfXiaoYao() throws Exception {
        signIn("zoe");
        // A logout the game asks for is passed to the channel as an account switch. Afterwards,
        // resume keeps the float window hidden and code 7 is not sent back to the game.
        ChannelSdk.getInstance().logout();
        assertTrue(logged("XYSDK", "logout: SDK_SWITCH_ACCOUNT"));
        ChannelSdk.getInstance().onResume();
        assertFalse(XYSDK.isFloatWindowShown());
        assertFalse(codes().contains(7));
    }
}
