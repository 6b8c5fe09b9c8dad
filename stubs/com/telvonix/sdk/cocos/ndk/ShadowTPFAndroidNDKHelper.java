/*
 * Stand-in for the game's native (C++) code, which implements
 * TPFAndroidNDKHelper.CPPNativeCallHandler and which no registry serves. Registered for every
 * Robolectric run in robolectric.properties. It logs each JSON envelope and keeps it in order,
 * so that the example can show and the tests can read what reached native code.
 */
package com.telvonix.sdk.cocos.ndk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TPFAndroidNDKHelper.class, isInAndroidSdk = false)
public class ShadowTPFAndroidNDKHelper {

    private static final String TAG = "NativeGame";
    private static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void CPPNativeCallHandler(String jsonMessage) {
        Log.i(TAG, "CPPNativeCallHandler: " + jsonMessage);
        received.add(jsonMessage);
    }

    /** The envelopes native code received, oldest first. */
    public static List<String> getReceived() {
        return new ArrayList<>(received);
    }

    /** Forgets the envelopes received so far; Robolectric does not reset a custom shadow's state. */
    public static void reset() {
        received.clear();
    }
}
