package com.telvonix.sdk.cocos.example;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;

import com.telvonix.sdk.cocos.TPFCocosSdk;
import com.telvonix.sdk.cocos.ndk.ShadowTPFAndroidNDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs a game through the SDK under Robolectric: the application starts, the activity goes through
 * its lifecycle, and the game calls login, pay and exit as its native side would. Prints the SDK's
 * log lines and each envelope the game's native side received. Not a test: it asserts nothing and
 * runs only when asked for, with mvn -q test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class GameExample {

    @Test
    public void run() {
        // Robolectric has already attached and created the GameApplication.
        GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(application.getResources().getConfiguration());
        application.onConfigurationChanged(config);
        application.onLowMemory();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);

        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        GameActivity activity = controller.create().start().resume().get();
        controller.newIntent(new Intent(activity, GameActivity.class));
        activity.onConfigurationChanged(config);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);

        TPFCocosSdk sdk = TPFCocosSdk.getInstance();
        sdk.login();
        sdk.pay("{\"ProductId\":\"000\"}");
        boolean exited = sdk.exit();

        controller.pause().stop().restart().stop().destroy();

        System.out.println("== SDK log ==");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("TPF")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("== envelopes received by the game's native side ==");
        for (String envelope : ShadowTPFAndroidNDKHelper.getReceived()) {
            System.out.println(envelope);
        }
        System.out.println("exit() returned " + exited);
    }
}
