/*
 * Runs the SDK's init sequence and hands out the shared real-name, personal-protection and
 * device-info services. The game's callback is parked for later steps, and analytics is started
 * with the aid and channel from the settings. The analytics device id is then added to the network
 * params, and the chained init tasks start. Every value init uses comes from ConfigManager and
 * AppIdManager, so they must already hold the settings when it runs.
 */
package com.ss.union.game.sdk.core;

import android.content.Context;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.init.GameSdkCoreInit;
import com.ss.union.game.sdk.core.base.init.flow.NoNetworkInit;
import com.ss.union.game.sdk.core.base.init.flow.PayInit;
import com.ss.union.game.sdk.core.base.init.flow.PermissionInit;
import com.ss.union.game.sdk.core.base.init.flow.PrivacyInit;
import com.ss.union.game.sdk.core.base.init.provider.InitCallbackProvider;
import com.ss.union.game.sdk.core.base.init.report.InitEventReporter;
import com.ss.union.game.sdk.core.base.init.timing.InitTimingListener;
import com.ss.union.game.sdk.core.deviceInfo.LGDeviceInfoService;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalProtectionService;
import com.ss.union.game.sdk.core.realName.LGRealNameManager;

import lgsdk.shared.union.game.common.lib.net.NetSdk;
import lgsdk.shared.union.game.common.lib.utils.task.InitTaskManager;

/**
 * The SDK's public entry.
 */
public class LGSDKCore {

    /**
     * Created once per process, and the getters always return these same instances. Global
     * callbacks set on the real-name manager are therefore still in place for the check at the end
     * of init.
     */
    private static final LGRealNameManager REAL_NAME_MANAGER = new LGRealNameManager();
    private static final LGPersonalProtectionService PERSONAL_PROTECTION_SERVICE = new LGPersonalProtectionService();
    private static final LGDeviceInfoService DEVICE_INFO_SERVICE = new LGDeviceInfoService();

    /**
     * Starts the analytics, then runs the init steps in order; the last one ends with the init
     * report, the device's real-name check and onInitSuccess.
     */
    public static void init(Context context, final LGSdkInitCallback callback) {
        // Stored first so the init steps that run later can look the callback up through
        // InitCallbackProvider.
        InitCallbackProvider.setInitCallback(callback);
        // The settings reads below return empty strings and false unless ConfigManager.init has
        // already loaded the settings file.
        GameSdkCoreInit.init(context);
        // Read once and captured as final, so the finish listener reports the same channel that
        // analytics was started with.
        final String channel = ConfigManager.AppConfig.channel();
        AppLogManager.getInstance().init(context, AppIdManager.sdkDemoAid(), channel, ConfigManager.AppConfig.isDebug());
        NetSdk.putCommonParam("device_id", AppLogManager.getInstance().getDid());
        // The listener comes first, then the steps. Reordering the step arguments changes which
        // one runs first, for example whether the privacy popup comes before the permission
        // request.
        new InitTaskManager(new InitTimingListener() {
            @Override
            public void onFinish() {
                // Keeps the timing listener's own finish handling ahead of the SDK's reports.
                super.onFinish();
                InitEventReporter.reportInitSuccess();
                // Starts a server query whose answer comes back through the global real-name
                // callback rather than a return value, so the next lines do not depend on it.
                REAL_NAME_MANAGER.checkDeviceRealName();
                InitEventReporter.reportInitStatus();
                // The last argument is the analytics device id, passed as the cid of
                // LGSdkInitCallback.
                callback.onInitSuccess(AppIdManager.appId(), channel, AppIdManager.sdkDemoAid(), AppLogManager.getInstance().getDid());
            }
        }, new NoNetworkInit(), new PrivacyInit(), new PermissionInit(), new PayInit()).start();
    }

    /**
     * Returns the settings' age_limit_tips text, which is empty when the key is absent.
     */
    public static String fetchAgeLimitTips() {
        return ConfigManager.AppConfig.ageLimitTips();
    }

    public static LGRealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }

    public static LGPersonalProtectionService getPersonalProtectionService() {
        return PERSONAL_PROTECTION_SERVICE;
    }

    public static LGDeviceInfoService getDeviceInfoService() {
        return DEVICE_INFO_SERVICE;
    }
}
