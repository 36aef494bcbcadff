/*
 * Stand-in for the Cocos engine (a host program, not rebuilt): there is no JS engine, so the script
 * that would run is logged under the tag CocosJS.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Only logs the script; Cocos evaluates it in its JS engine.
     */
    public static void evalString(String script) {
        Log.i("CocosJS", script);
    }
}
