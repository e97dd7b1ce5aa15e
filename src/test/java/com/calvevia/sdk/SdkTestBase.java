/*
 * Shared JUnit base under Robolectric. Before each test it resets the SDK's static state, starts
 * the local server, and runs initApplication then init with a fresh activity and a listener that
 * records every result. Tests then drive the SDK and wait on the main looper through runUntil and
 * awaitResult. Those helpers read the shared results list, which only the listener fills. The rest
 * are helpers for log assertions and for building role and order data.
 */
package com.calvevia.sdk;

import android.app.Activity;
import android.os.Looper;

import com.calvevia.sdk.callback.ChannelListener;
import com.calvevia.sdk.manager.ThirdManager;
import com.calvevia.sdk.pay.PayManager;
import com.calvevia.stub.StandInServer;
import com.dj.game.handle.XiaoYao_ChannelManager;
import com.microvirt.xysdk.XYSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK as a game does, against the stand-in server, and records what the game's
 * listener receives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /** Each result the game got: {code, message, data}. */
    protected final List<Object[]> results = new ArrayList<>();
    /**
     * Appends results in arrival order. codes() and awaitResult rely on this order to find the
     * first match.
     */
    protected final ChannelListener game = new ChannelListener() {
        @Override
        public void onResult(int code, String message, HashMap<String, Object> dataMap) {
            results.add(new Object[]{code, message, dataMap});
        }
    };
    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        // Does nothing when the server is already running, so one server on port 18630 serves
        // every test in the JVM. clearAnswers then drops the previous test's set answers and
        // recorded bodies.
        StandInServer.start();
        StandInServer.clearAnswers();
        // The SDK's singletons outlive a test under Robolectric: each test starts a new channel.
        Field channel = XiaoYao_ChannelManager.class.getDeclaredField("instance");
        // getDeclaredField throws if the field is renamed, and then every test fails in setup.
        channel.setAccessible(true);
        channel.set(null, null);
        // Like the channel instance, these static flags would keep the previous test's values. 205
        // is the unpaid answer that XYSDK starts with.
        SdkFunction.releaseLoginLock();
        PayManager.getInstance().setPaying(false);
        ThirdManager.is996Init = false;
        XYSDK.setPayResult(205);
        // Runs before init, in the order an app's onCreate comes before its activity. StartTest
        // checks the preInit logs from this call.
        ChannelSdk.getInstance().initApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The codes that init reports, such as 15, are already in results when a test starts.
        // Tests that check a later call clear the list first.
        ChannelSdk.getInstance().init(activity, game);
    }

    /** Runs the main looper, for up to 10 s, until done. */
    protected static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s of real time. The sleep lets background work
        // such as HTTP calls to the server post back to the looper. On timeout the method returns
        // quietly and callers check the outcome.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the game gets this code; returns {code, message, data}. */
    protected Object[] awaitResult(final int code) throws InterruptedException {
        runUntil(() -> codes().contains(code));
        // For example, waiting for 0 while only init's 15 arrived fails with "no result 0, got
        // [15]".
        if (!codes().contains(code)) fail("no result " + code + ", got " + codes());
        // indexOf picks the first result with this code, so an earlier duplicate wins over a later
        // one.
        return results.get(codes().indexOf(code));
    }

    protected List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (Object[] result : results) codes.add((Integer) result[0]);
        return codes;
    }

    /** The user signs in to the XiaoYao stand-in after the game's login(); returns the login data. */
    protected HashMap<?, ?> signIn(String name) throws InterruptedException {
        // Clearing first makes the code-0 result found below belong to this login and not to an
        // earlier one.
        results.clear();
        ChannelSdk.getInstance().login();
        // XYSDK.userLogin uses the listener and parameters that only XYSDK.initSDK stores. login()
        // must also come first, so that the SDK is waiting for the sign-in.
        XYSDK.userLogin(name);
        return (HashMap<?, ?>) awaitResult(0)[2];
    }

    /**
     * Counts the messages under this tag that contain the text as a substring, not as an exact
     * match.
     */
    protected static int countLogs(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) count++;
        }
        return count;
    }

    protected static boolean logged(String tag, String text) {
        return countLogs(tag, text) > 0;
    }

    /**
     * All values are strings, including level "12" and server_id "7". type selects the kind of
     * role event.
     */
    protected static Map<String, Object> role(String type, String roleId) {
        Map<String, Object> role = new HashMap<>();
        role.put("type", type);
        role.put("role_id", roleId);
        role.put("role_name", "hero");
        role.put("server_id", "7");
        role.put("server_name", "east");
        role.put("level", "12");
        return role;
    }

    /**
     * amount is a string. notify_url points at the same local port that the server listens on.
     */
    protected static JSONObject order(String amount, String orderId) throws JSONException {
        return new JSONObject().put("amount", amount).put("product_id", "gem").put("product_name", "gems")
                .put("notify_url", "http://127.0.0.1:18630/notify").put("order", orderId).put("extend", "ext");
    }
}
