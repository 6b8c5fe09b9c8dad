/*
 * Forwards each Activity lifecycle, result and permission hook to the TPFCocosSdk singleton,
 * always after the superclass call, so the SDK acts once the platform has done its part. Only
 * onCreate hands over the activity itself; the other hooks pass just their own arguments, so the
 * SDK gets its activity reference from onCreate.
 */
package com.telvonix.sdk.cocos.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.telvonix.sdk.cocos.TPFCocosSdk;

/**
 * The game's Activity, as a game that integrates the SDK writes it: each hook is forwarded to
 * TPFCocosSdk.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TPFCocosSdk.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TPFCocosSdk.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TPFCocosSdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TPFCocosSdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TPFCocosSdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TPFCocosSdk.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The platform calls onRestart before onStart when a stopped activity returns, so the SDK
        // sees this hook ahead of the onStart forward above.
        TPFCocosSdk.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TPFCocosSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is the one-argument overload of the SDK's onConfigurationChanged; the Application
        // overload also takes the application.
        TPFCocosSdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TPFCocosSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TPFCocosSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
