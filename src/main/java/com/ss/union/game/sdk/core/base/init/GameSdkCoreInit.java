/*
 * Performs the one-time core setup of the SDK: it stores the context, loads configuration, sets up
 * logging and init-time tracing, resolves the app id, checks the configuration, registers
 * lifecycle tracking and names the cache directories. It then copies the same common parameter map
 * into both the network layer and the event headers before reporting. The synchronized init
 * returns at once once a run has finished. The flag is set only at the very end, so if any step
 * throws, a later call starts over from the beginning.
 */
package com.ss.union.game.sdk.core.base.init;

import android.content.Context;

import com.ss.union.game.sdk.core.base.checker.ConfigChecker;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.base.utils.DanJuanUtils;
import com.ss.union.game.sdk.core.base.utils.LGSDKParam;

import lgsdk.shared.union.game.common.lib.net.NetSdk;
import lgsdk.shared.union.game.common.lib.utils.CacheDirs;
import lgsdk.shared.union.game.common.lib.utils.ContextHolder;
import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;
import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

import java.util.Map;

public class GameSdkCoreInit {

    /**
     * Written only at the end of init and read under the class lock, so it means "finished", not
     * "started".
     */
    private static volatile boolean initialized = false;

    /**
     * init calls this after AppIdManager.init, which lets it pass the demo aid to NetSdk. It then
     * copies each non-null entry of the common map as a network common parameter; a null or empty
     * map adds nothing.
     */
    private static void initSdkParams(Context context) {
        NetSdk.init(context, AppIdManager.sdkDemoAid());
        Map<String, String> params = LGSDKParam.commonParam();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p != null) {
                    NetSdk.putCommonParam(p.getKey(), p.getValue());
                }
            }
        }
    }

    /**
     * Mirrors initSdkParams for analytics: it sets up PageStater, then writes each non-null common
     * parameter into the shared event JSON headers.
     */
    private static void initEventHeaders(Context context) {
        PageStater.init(context,null);
        Map<String, String> params = LGSDKParam.commonParam();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p != null) {
                    EventJSONHeaders.getInstance().update(p.getKey(), p.getValue());
                }
            }
        }
    }

    public static synchronized void init(Context context) {
        if(initialized){
            return;
        }
        ContextHolder.init(context);
        // Must precede the logging lines below, which read the debug flag and prefix from
        // ConfigManager.AppConfig.
        ConfigManager.init();

        // 初始化日志
        SdkLog.debug = ConfigManager.AppConfig.isDebug();
        // The configured prefix gets "-3052" appended, e.g. "LG" becomes "LG-3052".
        SdkLog.prefix = ConfigManager.AppConfig.loggerPrefix() + "-3052";
        InitTimeTracker.getInstance().setLogger(new InitLogger());
        // 初始化aid
        AppIdManager.init();
        // 配置校验
        new ConfigChecker().start(false);
        LifecycleManager.init(context);
        // 初始化存储目录名
        CacheDirs.init(".LGSDK/", ".sys/");
        DanJuanUtils.init(context);
        // 初始化系统参数
        initSdkParams(context);
        // 初始化pageStater参数
        initEventHeaders(context);
        // Runs only after both the network and the event-header parameters are filled in.
        DanJuanUtils.reportEvent();
        initialized = true;
    }

}
