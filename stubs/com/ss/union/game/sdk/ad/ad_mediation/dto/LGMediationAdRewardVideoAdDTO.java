/*
 * Stand-in for the ad service (not rebuilt): what a reward ad load asks for.
 */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdRewardVideoAdDTO {
    public Context context;
    public String codeID;
    public boolean isPopDownLoadWindow;
}
