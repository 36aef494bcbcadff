/*
 * Stand-in for the ad service (not rebuilt): a load answers later on the main looper, never inside
 * the load call, with a new ad through the cached and then the load callback; a null activity gets
 * the error callback.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGMediationAdService {

    /**
     * Ignores the DTO and always yields a new ad for a non-null activity without fetching, unlike
     * the real service, which loads by code id and can fail.
     */
    public void loadInterstitialFullAd(final Activity activity, LGMediationAdInterstitialFullAdDTO dto, final MediationInterstitialFullAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    listener.onError(-1, "activity is null");
                    return;
                }
                LGMediationAdInterstitialFullAd ad = new LGMediationAdInterstitialFullAd();
                listener.onInterstitialFullCached(ad);
                listener.onInterstitialFullAdLoad(ad);
            }
        });
    }

    public void loadRewardAd(final Activity activity, LGMediationAdRewardVideoAdDTO dto, final MediationRewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    listener.onError(-1, "activity is null");
                    return;
                }
                LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd();
                listener.onRewardVideoCached(ad);
                listener.onRewardVideoAdLoad(ad);
            }
        });
    }

    public interface MediationInterstitialFullAdListener {
        void onError(int code, String message);

        void onInterstitialFullCached(LGMediationAdInterstitialFullAd ad);

        void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd ad);
    }

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);
    }
}
