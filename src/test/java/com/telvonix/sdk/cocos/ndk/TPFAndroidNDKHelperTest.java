/*
 * Tests TPFAndroidNDKHelper on its own: its three senders, its fixed query answers and its logged
 * actions. Envelopes and log messages are read through NativeSide after the shadow's static list
 * is cleared before each test, so counts and positions cover only the current test's calls.
 */
package com.telvonix.sdk.cocos.ndk;

import static com.telvonix.sdk.cocos.ndk.NativeSide.envelopes;
import static com.telvonix.sdk.cocos.ndk.NativeSide.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPFAndroidNDKHelperTest {

    private static final String TAG = "TPFAndroidNDKHelper";

    @Before
    public void forgetEarlierEnvelopes() {
        ShadowTPFAndroidNDKHelper.reset();
    }

    @Test
    public void sendersWrapParamsInTheEnvelope() throws Exception {
        JSONObject params = new JSONObject("{\"a\":1,\"b\":{\"c\":\"d\"}}");
        TPFAndroidNDKHelper.SendMessageWithParameters("X", params);
        TPFAndroidNDKHelper.SendMessageWithParametersEx("Y", params.toString());
        TPFAndroidNDKHelper.SendMessageWithParametersEx2("Z", params);

        List<JSONObject> sent = envelopes();
        assertEquals(3, sent.size());
        // SendMessageWithParameters keeps the name it was given, while the Ex and Ex2 senders send
        // under OnCallback whatever their first argument.
        String[] names = {"X", "OnCallback", "OnCallback"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], sent.get(i).getString("calling_method_name"));
            // The params are compared as serialized text, so each envelope must carry the same
            // keys and the same nested object as the original.
            assertEquals(params.toString(), sent.get(i).getJSONObject("calling_method_params").toString());
        }
    }

    @Test
    public void sendMessageWithParametersExSendsNothingForTextThatIsNotAnObject() throws Exception {
        // Text that is not a JSON object, including the empty string, produces no envelope and no
        // exception.
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", "not json");
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", "");

        assertTrue(envelopes().isEmpty());
    }

    @Test
    public void queriesAnswerTheirValues() {
        // Each query answers a fixed value; the user id and launcher info are empty strings, while
        // the channel and app ids are "0".
        assertEquals("", TPFAndroidNDKHelper.getTpfUID());
        assertEquals("0", TPFAndroidNDKHelper.getChannelID());
        assertEquals("0", TPFAndroidNDKHelper.getAppID());
        assertEquals("AppKey", TPFAndroidNDKHelper.getAppKey());
        assertEquals("com.sy.tpf.cocos", TPFAndroidNDKHelper.getPackageSuffix());
        assertEquals("", TPFAndroidNDKHelper.getAppLauncherInfo());
        assertEquals("", TPFAndroidNDKHelper.getPluginInfo("{}"));
    }

    @Test
    public void actionsLogTheirNameAndAnswer() throws Exception {
        // An instance is needed because payV2 and queryAntiAddiction are instance methods; pay is
        // static.
        TPFAndroidNDKHelper helper = new TPFAndroidNDKHelper();

        assertFalse(TPFAndroidNDKHelper.pay("{\"amount\":1}"));
        assertFalse(helper.payV2("{\"amount\":1}"));
        assertTrue(helper.queryAntiAddiction());

        // The log formats differ slightly: pay puts no space after its colon, payV2 does, and
        // queryAntiAddiction logs only its name.
        assertEquals(List.of("pay:{\"amount\":1}", "payV2: {\"amount\":1}", "queryAntiAddiction"), logs(TAG));
        assertTrue(envelopes().isEmpty());
    }
}
