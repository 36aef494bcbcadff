/*
 * Static holder of the game's init callback; it is null until LGSDKCore.init sets it, and a later
 * init replaces it.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

/**
 * Keeps the game's init callback for the init steps.
 */
public class InitCallbackProvider {

    private static LGSdkInitCallback initCallback;

    public static void setInitCallback(LGSdkInitCallback callback) {
        initCallback = callback;
    }

    public static LGSdkInitCallback getInitCallback() {
        return initCallback;
    }
}
