/*
 * Enum constants naming a self-check's type and its result state.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection.constants;

public class LGDetectionConstant {

    public enum DetectionType {
        PRIVACY
    }

    public enum DetectionState {
        PASS
    }
}
