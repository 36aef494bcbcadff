/*
 * Each creation of the activity hands itself to OhayoOSDK.init after the platform's own onCreate
 * work.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity; the engine's part of it is the host's.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OhayoOSDK.init(this);
    }
}
