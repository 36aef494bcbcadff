/*
 * Stand-in for the ad service (not rebuilt): a loaded reward ad, ready until shown once; its show
 * runs show, verify (true), complete, closed, or show-fail for a null activity.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdRewardVideoAd {

    private boolean ready = true;
    private InteractionCallback callback;

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Always grants the reward and closes at once with nothing shown; the real ad waits for the
     * player.
     */
    public void showRewardAd(Activity activity) {
        if (activity == null) {
            callback.onRewardedAdShowFail(-1, "activity is null");
            return;
        }
        ready = false;
        callback.onRewardedAdShow();
        callback.onRewardVerify(true, 1, "reward");
        callback.onVideoComplete();
        callback.onRewardedAdClosed();
    }

    public interface InteractionCallback {
        void onRewardClick();

        void onRewardedAdShow();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onVideoComplete();

        void onRewardedAdClosed();

        void onVideoError();

        void onRewardedAdShowFail(int code, String message);

        void onSkippedVideo();
    }
}
