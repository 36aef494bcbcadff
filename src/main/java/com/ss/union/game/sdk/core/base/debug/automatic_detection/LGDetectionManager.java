/*
 * One shared reporter writes each self-check's type, state and message to the SDK log under the
 * LG_Detection tag; nothing is stored.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

/**
 * Records the SDK's self-checks in the debug log.
 */
public class LGDetectionManager {

    private static final LGDetectionManager INSTANCE = new LGDetectionManager();

    public static LGDetectionManager getDetectionApi() {
        return INSTANCE;
    }

    public void detection(LGDetectionConstant.DetectionType type, String message, LGDetectionConstant.DetectionState state) {
        // Enum values print by their names, for example a privacy pass logs as PRIVACY PASS
        // followed by the message.
        SdkLog.log("LG_Detection", type + " " + state + ": " + message);
    }
}
