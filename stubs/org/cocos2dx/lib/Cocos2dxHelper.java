/*
 * Stand-in for the Cocos engine (a host program, not rebuilt): the main looper plays the GL thread.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

    /**
     * Posts to the main looper here; Cocos queues the runnable on its GL thread.
     */
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
