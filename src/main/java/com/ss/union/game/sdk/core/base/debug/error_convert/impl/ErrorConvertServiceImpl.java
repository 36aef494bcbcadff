/*
 * One shared instance formats an error entity into a single SDK log line under the LG_Error tag.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.impl;

import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;

import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

/**
 * Logs an SDK error with its module and code.
 */
public class ErrorConvertServiceImpl {

    private static final ErrorConvertServiceImpl INSTANCE = new ErrorConvertServiceImpl();

    public static ErrorConvertServiceImpl getErrorConvertService() {
        return INSTANCE;
    }

    public void handleError(ErrorConvertEntity error) {
        // The fields are concatenated as they are, so a null module or message prints as null.
        SdkLog.log("LG_Error", "module = " + error.module + " code = " + error.code + " message = " + error.message);
    }
}
