/*
 * Stand-in for the ad service (not rebuilt): a loaded full-screen ad, ready until shown once; its
 * show runs show, complete, closed, or show-fail for a null activity.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdInterstitialFullAd {

    private boolean ready = true;
    private InteractionCallback callback;

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Fires show, complete and closed at once with nothing displayed; the real ad opens a
     * full-screen view.
     */
    public void showInterstitialFullAd(Activity activity) {
        if (activity == null) {
            callback.onInterstitialFullShowFail(-1, "activity is null");
            return;
        }
        ready = false;
        callback.onInterstitialFullShow();
        callback.onVideoComplete();
        callback.onInterstitialFullClosed();
    }

    public interface InteractionCallback {
        void onInterstitialFullShow();

        void onInterstitialFullShowFail(int code, String message);

        void onInterstitialFullClick();

        void onInterstitialFullClosed();

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
