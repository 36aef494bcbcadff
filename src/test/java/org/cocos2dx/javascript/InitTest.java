/*
 * Checks that a first init with consent logs each init step exactly once. It then checks that
 * consent is kept: a second init needs only the permission answer, with no popup, and the did
 * stays the same.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.applog.AppLogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initSucceedsAfterConsentAndKeepsIt() throws Exception {
        Host.startServer(SdkServer.readData());
        AppActivity activity = Host.startGame().get();
        Host.initSdk(activity);
        assertEquals(1, Host.count("初始化模块）", "PrivacyInit模块初始化完成"));
        assertEquals(1, Host.count("初始化模块）", "初始化完成---SDK真正初始化时间"));

        // consent given once is kept: the second init shows no popup; the analytics ids stay
        String did = AppLog.getDid();
        // A one-element array lets the lambda store the ids it is given.
        String[] ids = {null};
        AppLogManager.getInstance().registerIdUpdateListener((d, i) -> ids[0] = d + " " + i);
        // Passes only if registering calls the listener at once with the current ids.
        assertEquals(did + " " + AppLog.getIid(), ids[0]);
        OhayoOSDK.LGSDKInit();
        Host.grantPermissions(activity);
        // 2 is the first init's reply plus this one.
        Host.waitFor(() -> Host.js("foo.javaCb(\"SDKInitSuc\")") == 2);
        assertEquals(did, AppLog.getDid());
    }
}
