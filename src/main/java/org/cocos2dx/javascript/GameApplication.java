/*
 * Runs once per process start and passes the application itself to the core init as its context.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.ss.union.game.sdk.core.base.init.GameSdkCoreInit;

public class GameApplication extends Application {

    /**
     * Starts the SDK's core first, so that it tracks activities before the game's activity exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        GameSdkCoreInit.init(this);
    }
}
