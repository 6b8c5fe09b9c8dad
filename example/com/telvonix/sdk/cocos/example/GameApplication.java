/*
 * Forwards the Application's five hooks to the TPFCocosSdk singleton, each after the superclass
 * call, passing the application along with each hook's own arguments.
 */
package com.telvonix.sdk.cocos.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.telvonix.sdk.cocos.TPFCocosSdk;

/**
 * The game's Application, as a game that integrates the SDK writes it: each hook is forwarded to
 * TPFCocosSdk.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this is the SDK's earliest hook; it gets the
        // raw base context as well as the application.
        TPFCocosSdk.getInstance().onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TPFCocosSdk.getInstance().onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TPFCocosSdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        TPFCocosSdk.getInstance().onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        TPFCocosSdk.getInstance().onTrimMemory(this, level);
    }
}
