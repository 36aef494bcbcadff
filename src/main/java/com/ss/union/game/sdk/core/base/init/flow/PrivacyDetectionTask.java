/*
 * Runnable that records a PASS result for the privacy detection type with LGDetectionManager, then
 * completes the owning PrivacyInit task.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class PrivacyDetectionTask implements Runnable {

    final PrivacyInit owner;

    PrivacyDetectionTask(PrivacyInit owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LGDetectionManager.getDetectionApi()
                .detection(
                        LGDetectionConstant.DetectionType.PRIVACY,
                        "隐私弹窗回调成功，检测未通过",
                        LGDetectionConstant.DetectionState.PASS
                );
        // Called after the detection record, so the record is made before the task completes.
        owner.complete();
    }
}
