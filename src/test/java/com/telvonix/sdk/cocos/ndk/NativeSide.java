/*
 * Reads back what one test produced: the shadow's captured strings parsed into JSONObjects, and
 * the messages Robolectric logged under one tag, both oldest first.
 */
package com.telvonix.sdk.cocos.ndk;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What reached the game's native side, and what was logged, during one test. */
public final class NativeSide {

    private NativeSide() {
    }

    public static List<JSONObject> envelopes() throws JSONException {
        List<JSONObject> envelopes = new ArrayList<>();
        for (String message : ShadowTPFAndroidNDKHelper.getReceived()) {
            // A captured message that is not a JSON object throws JSONException here, failing the
            // calling test.
            envelopes.add(new JSONObject(message));
        }
        return envelopes;
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Only items logged under exactly this tag are returned; other tags are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
