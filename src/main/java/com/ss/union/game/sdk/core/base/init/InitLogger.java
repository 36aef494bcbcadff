/*
 * Routes init trace messages from InitTimeTracker to SdkLog under the init-module tag.
 */
package com.ss.union.game.sdk.core.base.init;

import lgsdk.shared.union.game.common.lib.utils.init.logger.TraceLogger;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

class InitLogger implements TraceLogger {

    @Override
    public void logInitMessage(String message) {
        SdkLog.log("LG_Init（初始化模块）", message);
    }
}
