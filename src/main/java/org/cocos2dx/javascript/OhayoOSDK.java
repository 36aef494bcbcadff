/*
 * Connects a Cocos2d-x JavaScript game to the LG game SDK. It covers SDK init, real-name and
 * anti-addiction checks, the privacy window, device info closing, analytics events, and mediated
 * full-screen and rewarded video ads. All state is static and shared, and init must run first to
 * store the context that SDK init and ad requests read. Results reach JS only through CallJs,
 * which queues foo.javaCb calls on the GL thread. Each ad kind keeps one held ad and a loading
 * flag; rewarded loads also have a cooldown, and a show request with no ready ad can start a load
 * that shows the ad when it arrives.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.deviceInfo.callback.ICloseDeviceInfoCallback;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalWindowCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class OhayoOSDK {
    /**
     * Set by init and read by LGSDKInit and both ad loaders; it stays null until init runs, so
     * those all need init called first.
     */
    static Context context;
    /**
     * True for cdConfig seconds after each reward load request starts; while it is set,
     * loadRewardAd returns without doing anything.
     */
    static boolean isCd = false;//激励广告加载冷却中
    /**
     * Multiplied by 1000 for the Timer delay, so 30 gives a 30000 ms cooldown.
     */
    static long cdConfig = 30;//激励广告加载冷却时间（秒）
    /**
     * Set by showRewardAd when it has to start a load. The load's success callback then shows the
     * ad and its error callback sends onClose; showRewardAd clears it on entry.
     */
    static boolean isLoadAndShow = false;//即加载即用
    private static String fullAdCodeId = "";//全屏视频id
    private static String rewardCodeId = "YOUR_REWARD_CODE_ID";//激励视频id
    /**
     * Filled by the load callbacks and cleared by most interaction callbacks, so the next show
     * usually needs a fresh load.
     */
    private static LGMediationAdInterstitialFullAd interstitialFullAd;    //全屏
    private static LGMediationAdRewardVideoAd rewardVideoAd;//激励视频
    /**
     * Blocks overlapping requests; it is set right after the load call and cleared by each load
     * callback.
     */
    private static boolean isLoadingAd;//全屏正在加载中
    private static boolean isLoadingRewardAd;

    public static void init(Context c) {
        context = c;
        // Registered globally, so this handler fires whenever the SDK triggers anti-addiction, and
        // JS is told to exit; real-name results below are only logged.
        LGSDKCore.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                // 需要处理退出游戏的逻辑
                testLog("需要处理退出游戏");
                CallJs("exitGame");
            }
        });
        LGSDKCore.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isAuth, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
                // 实名认证成功
                testLog("实名认证成功");
            }

            @Override
            public void onFail(int code, String message) {
                // 实名认证失败
                testLog("实名认证失败");
            }
        });
    }

    /**
     * 年龄限制文案展示
     */
    public static String GetAgeLimit() {
        // Passed straight through from the SDK so JS can display the text.
        return LGSDKCore.fetchAgeLimitTips();
    }

    /**
     * 实名认证
     */
    public static void GetHasVerified() {
        // 查询设备是否实名认证
        LGSDKCore.getRealNameManager().fetchDeviceRealName(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isAuth, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
                //查询成功
                testLog("GetHasVerified:" + isAuth);
                // JS receives "Verified" with "true" or "false"; a failed query is also reported
                // as "false", so JS cannot tell a failed query from an unverified device.
                CallJs("Verified", String.valueOf(isAuth));
            }

            @Override
            public void onFail(int code, String message) {
                testLog("GetHasVerified:false");
                //查询失败
                CallJs("Verified", "false");
            }
        });
    }

    /**
     * 弹出合规文案 个人信息授权
     */
    public static void OpenPersonalPrivacy() {
        LGSDKCore.getPersonalProtectionService().openPersonalPrivacySettingWindow(new LGPersonalWindowCallback() {
            @Override
            public void onShow() {
                //个保法文案弹窗展示
                testLog("个保法弹窗展示");
            }

            @Override
            public void onClose() {
                //个保法文案弹窗关闭
                testLog("个保法弹窗关闭");
            }
        });
    }

    /**
     * SDK初始化
     */
    public static void LGSDKInit() {
        // context must already be set by init, or this dereference throws NullPointerException.
        // Success sends SDKInitSuc with no argument, and failure sends SDKInitFail with the error
        // code as text.
        LGSDKCore.init(context.getApplicationContext(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String appId, String channel, String aid, String cid) {
                testLog("sdk init success");
                CallJs("SDKInitSuc");

            }

            @Override
            public void onInitFailed(int errCode, String error) {
                testLog("sdk init failed, code = " + errCode + " message = " + error);
                CallJs("SDKInitFail", String.valueOf(errCode));
                // 初始化失败
            }
        });
    }

    /**
     * 注销设备信息
     */
    public static void CloseDeviceInfo() {
        // Both outcomes are only logged; JS gets no callback from this call.
        LGSDKCore.getDeviceInfoService().closeDeviceInfo(new ICloseDeviceInfoCallback() {
            @Override
            public void onSuccess(String msg) {
                //注销成功
                testLog("CLOSE_DEVICE_INFO : 注销成功 -message = " + msg);
            }

            @Override
            public void onFail(int code, String msg) {

                testLog("CLOSE_DEVICE_INFO : --code = " + code + "---message = " + msg);
                //注销失败
            }
        });
    }


    //加载全屏
    public static void loadFullAd() {
        // A second request while one is pending returns here; the pending request's callback fills
        // interstitialFullAd.
        if (isLoadingAd) {
            testLog("广告正在加载中...");
            return;
        }
        LGMediationAdInterstitialFullAdDTO fullAdDTO = new LGMediationAdInterstitialFullAdDTO();
        fullAdDTO.context = context;
        fullAdDTO.codeID = fullAdCodeId;
        fullAdDTO.isPopDownLoadWindow = true;
        // The ad is tied to whichever Activity is on top when the request is made.
        Activity mediaActivity = LifecycleManager.getTopActivity();
        LGMediationAdService mediationAdService = LGAdManager.getMediationAdService();
        // The cached and loaded callbacks both store the ad; onError leaves the previous value of
        // interstitialFullAd as it was.
        mediationAdService.loadInterstitialFullAd(mediaActivity, fullAdDTO, new LGMediationAdService.MediationInterstitialFullAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                testLog("InterstitialFullAd onError: code:" + code + ",message:" + message);
            }

            @Override
            public void onInterstitialFullCached(LGMediationAdInterstitialFullAd ad) {
                isLoadingAd = false;
                testLog("onInterstitialFullCached");
                interstitialFullAd = ad;
            }

            @Override
            public void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd ad) {
                isLoadingAd = false;
                testLog("InterstitialFullAd network loaded");
                interstitialFullAd = ad;
            }

        });
        // Set after the request is issued; each of the three callbacks resets it to false.
        isLoadingAd = true;
    }


    /**
     * Reports readiness as it is now and, when not ready, starts a load as a side effect.
     * loadRewardAd's guards may still reject that load, and the return value never reflects it.
     */
    public static boolean rewardIsReady() {
        boolean isReady = (rewardVideoAd != null && rewardVideoAd.isReady());
        if (!isReady) {
            loadRewardAd();
        }
        return isReady;
    }

    //加载激励
    public static void loadRewardAd() {
        // Together these guards allow at most one pending request, at most one held ad, and at
        // most one request per cooldown window.
        if (isCd) return;//加载冷却中
        if (isLoadingRewardAd) return;//广告加载中
        if (rewardVideoAd != null) return;

        isCd = true;
        // The cooldown starts before the request, so it counts even if the load fails; each
        // accepted call creates its own Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                isCd = false;
            }
        }, cdConfig * 1000);

        LGMediationAdRewardVideoAdDTO rewardVideoAdDTO = new LGMediationAdRewardVideoAdDTO();
        rewardVideoAdDTO.context = context;
        rewardVideoAdDTO.codeID = rewardCodeId;
        rewardVideoAdDTO.isPopDownLoadWindow = true;
        Activity mediaActivity = LifecycleManager.getTopActivity();
        LGMediationAdService mediationAdService = LGAdManager.getMediationAdService();
        testLog("loadRewardAd");
        mediationAdService.loadRewardAd(mediaActivity, rewardVideoAdDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingRewardAd = false;
                testLog(message);
                // Sent as an analytics event; for example, code 5 produces the JSON {"code":"5"}.
                OnEvent("rewardLoadFail", "{\"code\":\"" + code + "\"}");
                // A waiting load-and-show request gets its onClose answer here, so JS is not left
                // waiting.
                if (isLoadAndShow) {
                    isLoadAndShow = false;
                    CallJs("reward", "onClose");
                }
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                //广告物料下载完成
                testLog("onRewardVideoCached");
                isLoadingRewardAd = false;
                // The cached callback only stores the ad; only onRewardVideoAdLoad acts on a
                // waiting load-and-show request.
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                testLog("onRewardVideoAdLoad");
                isLoadingRewardAd = false;
                //网络广告请求成功，可进行实例持有
                rewardVideoAd = ad;
                // Runs only when a show request is waiting. showRewardAd clears the flag, finds
                // the held ad, and shows it if isReady; otherwise it answers onClose, because the
                // held ad blocks another load.
                if (isLoadAndShow)
                    showRewardAd();
            }
        });
        isLoadingRewardAd = true;
    }


    /**
     * Returns without any JS callback while a load is pending.
     */
    public static void showFullAd() {
        if (isLoadingAd) {
            testLog("广告正在加载中...");
            return;
        }
        // The callbacks are installed again on each show and replace any earlier set.
        if (interstitialFullAd != null && interstitialFullAd.isReady()) {
            interstitialFullAd.setInteractionCallback(new LGMediationAdInterstitialFullAd.InteractionCallback() {
                @Override
                public void onInterstitialFullShow() {
                    testLog("onInterstitialFullShow show");//正在播放
                    CallJs("fullAd", "onShow");
                }

                @Override
                public void onInterstitialFullShowFail(int code, String message) {
                    // A show failure clears the ad and answers onClose but, unlike close and video
                    // error, does not start a reload.
                    interstitialFullAd = null;
                    testLog("InterstitialFullAd onInterstitialFullShowFail code = " + code + "--message = " + message);
                    CallJs("fullAd", "onClose");
                }

                @Override
                public void onInterstitialFullClick() {
                    // Clicks, skips and completion clear the held ad without telling JS; only
                    // close, show failure and video error send onClose.
                    testLog("onInterstitialFullClick");
                    interstitialFullAd = null;
                }

                @Override
                public void onInterstitialFullClosed() {
                    testLog("InterstitialFullAd close");
                    interstitialFullAd = null;
                    // The reload is requested before JS is notified, so a new ad can already be
                    // loading by the next show call.
                    loadFullAd();
                    CallJs("fullAd", "onClose");
                }

                @Override
                public void onSkippedVideo() {
                    interstitialFullAd = null;
                    testLog("InterstitialFullAd skipped");
                }

                @Override
                public void onVideoComplete() {
                    interstitialFullAd = null;
                    testLog("InterstitialFullAd complete");
                }

                @Override
                public void onVideoError() {
                    testLog("InterstitialFullAd error");
                    interstitialFullAd = null;
                    loadFullAd();
                    CallJs("fullAd", "onClose");
                }
            });
            Activity mediaActivity = LifecycleManager.getTopActivity();
            interstitialFullAd.showInterstitialFullAd(mediaActivity);
        } else {
            testLog("请先加载广告");
            // JS gets no callback on this path and has to call show again later.
            loadFullAd();
        }
    }


    public static void showRewardAd() {
        // Cleared on entry so a waiting load-and-show request is used up once, whether this call
        // comes from JS or from onRewardVideoAdLoad.
        isLoadAndShow = false;
        if (isLoadingRewardAd) {
            // A load in progress gets an immediate onClose instead of waiting for that load to
            // finish.
            CallJs("reward", "onClose");
            return;
        }
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            // A one-element array gives the anonymous callback a flag it can change, because a
            // captured local variable cannot be reassigned.
            final boolean[] hasReward = {false};
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {

                @Override
                public void onRewardClick() {
                }

                @Override
                public void onRewardedAdShow() {
                    testLog("onRewardedAdShow");
                    CallJs("reward", "onShow");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    // The verification result is only recorded here; JS learns of the reward when
                    // the ad closes.
                    hasReward[0] = rewardVerify;
                    rewardVideoAd = null;
                    testLog("onRewardVerify");
                }

                @Override
                public void onVideoComplete() {
                    testLog("onVideoComplete");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardedAdClosed() {
                    rewardVideoAd = null;
                    // The cooldown may hold back this reload, in which case loading waits for the
                    // next rewardIsReady or show call.
                    loadRewardAd();
                    // A close after a verified reward sends onReward; a close without one sends
                    // onClose.
                    if (hasReward[0]) {
                        CallJs("reward", "onReward");
                    } else {
                        CallJs("reward", "onClose");
                    }
                }

                @Override
                public void onVideoError() {
                    rewardVideoAd = null;
                    loadRewardAd();
                    testLog("onVideoError");
                    CallJs("reward", "onClose");
                }

                @Override
                public void onRewardedAdShowFail(int code, String message) {
                    testLog("onRewardedAdShowFail:" + message);
                    rewardVideoAd = null;
                    loadRewardAd();
                    CallJs("reward", "onClose");
                }

                @Override
                public void onSkippedVideo() {
                    // A skip clears the ad but sends nothing to JS on its own.
                    rewardVideoAd = null;
                    testLog("onSkippedVideo");
                }
            });
            Activity mediaActivity = LifecycleManager.getTopActivity();
            testLog("showRewardAd");
            rewardVideoAd.showRewardAd(mediaActivity);
        } else {
            testLog("即时加载并播放广告");
            // The pending load's onRewardVideoAdLoad shows the ad, and its onError sends onClose;
            // a load held back by the cooldown or by a held ad that isn't ready sends onClose here,
            // so the JS side gets an answer either way.
            isLoadAndShow = true;
            loadRewardAd();
            if (!isLoadingRewardAd) {
                isLoadAndShow = false;
                CallJs("reward", "onClose");
            }
        }
    }


    /**
     * Malformed JSON throws inside the try and the stack trace is printed; the event is then
     * dropped and nothing reaches JS.
     */
    public static void OnEvent(String type, String json) {
        try {
            AppLog.onEventV3(type, new JSONObject(json));
            testLog("打点：" + type + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every log line in this class uses the tag OhayoOSDK.
     */
    private static void testLog(String info) {
        Log.i("OhayoOSDK", info);
    }

    /**
     * Builds a call such as foo.javaCb("reward","onClose") and queues it on the GL thread, where
     * the JS engine runs. The log line is written at once, before the queued eval runs.
     */
    private static void CallJs(String name, String code) {
        final String evalStr = "foo.javaCb(\"" + name + "\",\"" + code + "\")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(evalStr);

            }
        });
        testLog("CallJs:" + name + " code:" + code);
    }

    /**
     * One-argument form; for example, CallJs("SDKInitSuc") evaluates foo.javaCb("SDKInitSuc").
     */
    private static void CallJs(String name) {
        final String evalStr = "foo.javaCb(\"" + name + "\")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(evalStr);

            }
        });
        testLog("CallJs:" + name);
    }
}
