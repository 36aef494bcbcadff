/*
 * Stand-in for the ad service (not rebuilt): hands out the stand-in mediation service.
 */
package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;

public class LGAdManager {

    private static final LGMediationAdService SERVICE = new LGMediationAdService();

    public static LGMediationAdService getMediationAdService() {
        return SERVICE;
    }
}
