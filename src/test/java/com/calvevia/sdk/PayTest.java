/*
 * Checks role upload and the pay flow. A pay needs a signed-in user and an uploaded role, goes to
 * the DJ server for an order and then to the channel's billing. In these tests the ordinary flow
 * and every error end with code 4, while particular billing results give their own codes.
 */
package com.calvevia.sdk;

import com.calvevia.stub.StandInServer;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.microvirt.xysdk.XYSDK;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Role upload and pay. */
public class PayTest extends SdkTestBase {

    @Test
    public void uploadRoleFillsRoleInfoAndSendsAdEvents() throws Exception {
        Map<String, Object> created = role("create", "r1");
        created.put("vip", "3");
        created.put("balancenum", "50");
        ChannelSdk.getInstance().uploadRole(created);
        // A new DJ_GameRoleInfo already shows the uploaded values, so it reads role data kept
        // outside the instance.
        DJ_GameRoleInfo info = new DJ_GameRoleInfo();
        // The type ids are create 1, upgrade 2 and start 0.
        assertEquals(1, info.getTypeId());
        assertEquals("r1 hero 7 east 12 3 50", info.getRoleId() + " " + info.getRoleName() + " " + info.getZoneId() + " "
                + info.getZoneName() + " " + info.getRoleLevel() + " " + info.getVip() + " " + info.getBalance());
        assertTrue(logged("JHSdkFunction", "sendKuaiEvent[CREATE_ROLE"));

        ChannelSdk.getInstance().uploadRole(role("upgrade", "r1"));
        assertEquals(2, info.getTypeId());
        assertTrue(logged("JHSdkFunction", "sendKuaiEvent[UPGRADE"));

        ChannelSdk.getInstance().uploadRole(role("start", "r1"));
        assertEquals(0, info.getTypeId());
        // A quit for another role leaves the stored role id at r1.
        ChannelSdk.getInstance().uploadRole(role("quit", "r2"));
        assertEquals("r1", info.getRoleId());
    }

    @Test
    public void payGoesThroughDjOrderToTheUnpaidBilling() throws Exception {
        signIn("payer");
        ChannelSdk.getInstance().uploadRole(role("create", "r1"));
        ChannelSdk.getInstance().pay(order("6", "o1"));
        // The order event is logged during the first pay. A second pay made while it runs is
        // ignored and never reaches the channel.
        assertTrue(logged("JHSdkFunction", "sendKuaiEvent[COMPLETE_ORDER"));
        ChannelSdk.getInstance().pay(order("6", "o2"));
        assertTrue(logged("ChannelSdk", "paying, order ignored"));
        awaitResult(4);
        // Amount 6 reaches the channel as 600, one hundred per unit, and the trade number is DJ
        // followed by the order id.
        assertTrue(logged("XYSDK", "amount=600, tradeno=DJo1"));
        assertTrue(logged("JHSdkFunction", "jlPayEvent[false, gems, gem, xiaoyao, 6]"));
        assertFalse(logged("XYSDK", "DJo2"));
    }

    @Test
    public void payAfterTheLoginDialogWasCancelled() throws Exception {
        ChannelSdk.getInstance().login();
        XYSDK.userLogin("quitter");
        // Cancelling the dialog left after sign-in still ends login with 0, and pay still
        // completes.
        ShadowDialog.getLatestDialog().cancel();
        awaitResult(0);
        ChannelSdk.getInstance().uploadRole(role("create", "r1"));
        ChannelSdk.getInstance().pay(order("6", "o3"));
        awaitResult(4);
    }

    @Test
    public void billingCodesGiveTheirResults() throws Exception {
        signIn("payer");
        ChannelSdk.getInstance().uploadRole(role("create", "r1"));
        // Pairs of channel billing code and the game's result: 202 gives 3, 204 gives 5 and 203
        // gives 6.
        int[][] codes = {{202, 3}, {204, 5}, {203, 6}};
        for (int[] code : codes) {
            results.clear();
            XYSDK.setPayResult(code[0]);
            ChannelSdk.getInstance().pay(order("1", "o" + code[0]));
            awaitResult(code[1]);
        }
        assertTrue(logged("JHSdkFunction", "jlPayEvent[true"));
    }

    @Test
    public void payErrorsStopThePay() throws Exception {
        // Pay before login and pay before a role both end with 4. The second also shows a toast
        // and never opens the pay view.
        ChannelSdk.getInstance().pay(order("6", "before-login"));
        awaitResult(4);
        signIn("payer");
        ChannelSdk.getInstance().pay(order("6", "before-role"));
        awaitResult(4);
        assertEquals("用户信息为空，请重新登录后再支付", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("XYSDK", "pay view shown"));

        ChannelSdk.getInstance().uploadRole(role("create", "r1"));
        results.clear();
        JSONObject noProduct = order("6", "o1");
        noProduct.remove("product_id");
        ChannelSdk.getInstance().pay(noProduct);
        // A missing product_id fails the pay data check, with a message starting "pay data error".
        assertTrue(((String) awaitResult(4)[1]).startsWith("pay data error"));

        results.clear();
        // A DJ order reply that refuses the order and an HTTP 500 both end with 4, without the pay
        // view and without code 1.
        StandInServer.answer("/dj/pay", 200, "{\"transType\":\"CREATE_ORDER\",\"code\":3,\"msg\":\"order refused\"}");
        ChannelSdk.getInstance().pay(order("6", "o2"));
        awaitResult(4);
        assertFalse(logged("XYSDK", "pay view shown"));

        results.clear();
        StandInServer.answer("/dj/pay", 500, "down");
        ChannelSdk.getInstance().pay(order("6", "o3"));
        awaitResult(4);
        assertFalse(codes().contains(1));
    }
}
