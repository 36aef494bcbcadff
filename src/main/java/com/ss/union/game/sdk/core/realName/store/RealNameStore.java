/*
 * Keeps the device's real-name and adult flags in a private shared-preferences file as 0 or 1
 * ints. A flag that was never saved reads as false.
 */
package com.ss.union.game.sdk.core.realName.store;

import lgsdk.shared.union.game.common.lib.utils.SpUtils;

public class RealNameStore {

    /**
     * The device's real-name record as the server last gave it.
     */
    public static class DeviceRealName {

        private static final String SP_NAME = "lg_device_real_name";

        public static boolean isRealNamed() {
            return SpUtils.getInstance(SP_NAME).getInt("real_named", 0) == 1;
        }

        public static boolean isAdult() {
            return SpUtils.getInstance(SP_NAME).getInt("adult", 0) == 1;
        }

        /**
         * Each flag goes through its own edit and apply, so the two keys are written as separate
         * commits.
         */
        public static void save(boolean realNamed, boolean adult) {
            SpUtils.getInstance(SP_NAME).putInt("real_named", realNamed ? 1 : 0);
            SpUtils.getInstance(SP_NAME).putInt("adult", adult ? 1 : 0);
        }
    }
}
