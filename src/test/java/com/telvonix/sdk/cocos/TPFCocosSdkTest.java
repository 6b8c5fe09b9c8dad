/*
 * Drives the TPFCocosSdk singleton directly, without an activity lifecycle, and checks two
 * outputs: Robolectric log messages read by tag through NativeSide.logs, and JSON envelopes
 * captured by ShadowTPFAndroidNDKHelper and read through NativeSide.envelopes. Each test calls a
 * group of SDK methods in a fixed order and then checks the envelopes by position, so reordering
 * the calls changes which assertion sees which envelope.
 */
package com.telvonix.sdk.cocos;

import static com.telvonix.sdk.cocos.ndk.NativeSide.envelopes;
import static com.telvonix.sdk.cocos.ndk.NativeSide.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;

import com.telvonix.sdk.cocos.ndk.ShadowTPFAndroidNDKHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPFCocosSdkTest {

    private final TPFCocosSdk sdk = TPFCocosSdk.getInstance();

    @Before
    public void forgetEarlierEnvelopes() {
        // The shadow keeps envelopes in a static list that outlives a test; without clearing it,
        // earlier envelopes would shift the positions and counts checked below.
        ShadowTPFAndroidNDKHelper.reset();
    }

    /** The params of each envelope that reached native code, each checked to be named OnCallback. */
    private static List<JSONObject> callbacks() throws Exception {
        List<JSONObject> params = new ArrayList<>();
        for (JSONObject envelope : envelopes()) {
            // An envelope under any name other than OnCallback fails the test here instead of
            // being skipped.
            assertEquals("OnCallback", envelope.getString("calling_method_name"));
            params.add(envelope.getJSONObject("calling_method_params"));
        }
        return params;
    }

    private static void assertEvent(JSONObject params, String eventKey, String errorCode, String commonEventKey)
            throws Exception {
        assertEquals(eventKey, params.getString("EventKey"));
        assertEquals(errorCode, params.getString("ErrorCode"));
        // The null fallback lets callers pass null to assert that the envelope has no
        // CommonEventKey at all.
        assertEquals(commonEventKey, params.optString("CommonEventKey", null));
    }

    @Test
    public void applicationHooksLog() {
        Application application = RuntimeEnvironment.getApplication();
        sdk.onAttachBaseContext(application, application.getBaseContext());
        sdk.onCreate(application);
        sdk.onConfigurationChanged(application, new Configuration());
        sdk.onLowMemory(application);
        sdk.onTrimMemory(application, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);

        // One log line per hook under tag TPF, in call order; an extra or missing line fails the
        // comparison.
        assertEquals(List.of("onSdkAttachContext", "onSdkAppCreate", "onSdkAppConfiguration",
                "onSdkLowMemory", "onSdkTrimMemory"), logs("TPF"));
    }

    @Test
    public void activityHooksLog() {
        // The activity is only built, not created; the hooks are called directly, so the expected
        // log follows this call order (onDestroy before onRestart), not the platform's.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        sdk.onCreate(activity);
        sdk.onStart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onDestroy();
        sdk.onRestart();
        sdk.onNewIntent(new Intent());
        sdk.onConfigurationChanged(new Configuration());
        sdk.onActivityResult(1, Activity.RESULT_OK, null);
        sdk.onRequestPermissionsResult(2, new String[0], new int[0]);

        assertEquals(List.of("onSdkCreate", "onSdkStart", "onSdkResume", "onSdkPause", "onSdkStop",
                "onSdkDestroy", "onSdkRestart", "onNewIntent", "onSdkConfigurationChanged",
                "onSdkActivityResult", "onRequestPermissionsResult"), logs("TPF"));
    }

    @Test
    public void capabilityAndConfigQueriesAnswerNo() {
        assertFalse(sdk.isSupportAntiAddiction());
        assertFalse(sdk.isAutoPopAuth());
        assertFalse(sdk.isSupportStartAuth());
        // The configuration and identifier queries answer with empty strings rather than null.
        assertEquals("", sdk.getEnvironConfig());
        assertEquals("", sdk.getChannelId());
        assertEquals("", sdk.getDeviceId());
        assertEquals("", sdk.getAdChannelId());
    }

    @Test
    public void accountActionsDeliverTheirCallbacks() throws Exception {
        sdk.login();
        sdk.switchLogin();
        sdk.logout();

        List<JSONObject> sent = callbacks();
        // Three calls give three envelopes in call order: login, then the switch as a common
        // event, then logout.
        assertEquals(3, sent.size());
        assertEvent(sent.get(0), "EVENT_TYPE_LOGIN", "4", null);
        JSONObject extra = sent.get(0).getJSONObject("Extra");
        assertEquals("00000", extra.getString("SdkToken"));
        assertEquals("00000", extra.getString("UserId"));
        assertEquals("1", extra.getString("ChannelId"));
        assertEvent(sent.get(1), "EVENT_TYPE_COMMON", "4", "CommonEventKey_SwitchLogin");
        assertEvent(sent.get(2), "EVENT_TYPE_LOGOUT", "8", null);
    }

    @Test
    public void paymentActionsDeliverTheirCallbacks() throws Exception {
        sdk.pay("{\"ProductId\":\"000\"}");
        sdk.prePay("{\"ProductId\":\"000\"}");
        sdk.queryOrder("00000");
        sdk.queryOrderList("00000");
        sdk.confirmOrder("00000");

        List<JSONObject> sent = callbacks();
        assertEquals(5, sent.size());
        assertEvent(sent.get(0), "EVENT_TYPE_PAY", "10", null);
        assertEvent(sent.get(1), "EVENT_TYPE_COMMON", "47", "CommonEventKey_PrePay");
        // prePay carries an OrderId of 00000 in its Extra object.
        assertEquals("00000", sent.get(1).getJSONObject("Extra").getString("OrderId"));
        assertEvent(sent.get(2), "EVENT_TYPE_COMMON", "49", "CommonEventKey_QueryOrder");
        // queryOrder was given 00000 yet its Extra carries xxx, so the test pins the SDK's own
        // value rather than an echo of the argument.
        assertEquals("xxx", sent.get(2).getJSONObject("Extra").getString("OrderId"));
        assertEvent(sent.get(3), "EVENT_TYPE_COMMON", "49", "CommonEventKey_QueryOrderList");
        // Here Extra is an array, not an object; getJSONArray would throw if it were an object.
        JSONArray orders = sent.get(3).getJSONArray("Extra");
        assertEquals(2, orders.length());
        assertEquals("000", orders.getJSONObject(1).getString("ProductId"));
        assertEvent(sent.get(4), "EVENT_TYPE_COMMON", "51", "CommonEventKey_ConfirmOrder");
    }

    @Test
    public void exitDeliversItsCallbackBeforeReturningTrue() throws Exception {
        // The envelope is already captured when exit returns, so the callback is delivered before
        // the return value, not later.
        assertTrue(sdk.exit());

        List<JSONObject> sent = callbacks();
        assertEquals(1, sent.size());
        assertEvent(sent.get(0), "EVENT_TYPE_EXIT", "33", null);
    }

    @Test
    public void onlyLoadAndShowAdDeliverCallbacks() throws Exception {
        sdk.loadAd(1, "scene");
        sdk.destroyAd(1, "scene");
        sdk.closeAd(1, "scene");
        sdk.clickAd("scene");
        sdk.showAd(1, "scene");

        List<JSONObject> sent = callbacks();
        // Five ad calls yield only two envelopes: destroyAd, closeAd and clickAd send nothing,
        // loadAd and showAd one each.
        assertEquals(2, sent.size());
        assertEvent(sent.get(0), "EVENT_TYPE_AD", "10030", null);
        JSONObject ad = sent.get(0).getJSONObject("Extra");
        // The types are checked as well as the keys: AdCreativeType must be a JSON number and
        // AdValid a boolean, not strings.
        assertTrue(ad.get("AdCreativeType") instanceof Number);
        assertTrue(ad.get("AdValid") instanceof Boolean);
        assertEvent(sent.get(1), "EVENT_TYPE_AD", "10031", null);
        assertEquals("00000", sent.get(1).getJSONObject("Extra").getString("AdId"));
    }

    @Test
    public void getUserInfoDeliversTheUser() throws Exception {
        sdk.getUserInfo();

        List<JSONObject> sent = callbacks();
        assertEquals(1, sent.size());
        assertEvent(sent.get(0), "EVENT_TYPE_COMMON", "10070", "CommonEventKey_GetUserInfo");
        // The non-ASCII nickname must come through the JSON round trip unchanged.
        assertEquals("用户昵称", sent.get(0).getJSONObject("Extra").getString("userName"));
    }

    @Test
    public void reportsLogAndDeliverNothing() throws Exception {
        sdk.eventReport("a", "b", "c");
        sdk.coinTradeEvent("coin");
        sdk.propTradeEvent("prop");
        sdk.realNameVerify("name");
        sdk.queryRealName("name");
        sdk.submitInfo("{}");

        // The three reports log under TPFAndroidNDKHelper with their fields joined without
        // separators; eventReport("a", "b", "c") becomes
        // customEventReport__eventId:aeventType:bextra:c.
        assertEquals(List.of("customEventReport__eventId:aeventType:bextra:c", "coinTradeEvent:coin",
                "propTradeEvent:prop"), logs("TPFAndroidNDKHelper"));
        // realNameVerify and queryRealName log only their names under TPF, without their
        // arguments, and submitInfo logs under neither tag.
        assertEquals(List.of("realNameVerify", "queryRealName"), logs("TPF"));
        assertTrue(envelopes().isEmpty());
    }
}
