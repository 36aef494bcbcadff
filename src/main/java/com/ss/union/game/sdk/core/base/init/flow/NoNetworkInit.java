/*
 * Init task that gates startup on network availability. Offline, it reports the failure through
 * the error converter and two event reporters. It then either fails the init callback at once or,
 * when config enables the no-network window, shows that window, waiting for an activity if none is
 * on top. This method never calls complete on the offline path. Online, it reports and zeroes the
 * persisted window-show and confirm-click counters, then completes the task.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import com.ss.union.game.sdk.core.base.init.fragment.NoNetworkFragment;
import com.ss.union.game.sdk.core.base.init.provider.InitCallbackProvider;
import com.ss.union.game.sdk.core.base.init.report.InitEventReporter;
import com.ss.union.game.sdk.core.event.reporter.CoreBaseEventReporter;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;
import lgsdk.shared.union.game.common.lib.utils.NetworkUtils;
import lgsdk.shared.union.game.common.lib.utils.SpUtils;
import lgsdk.shared.union.game.common.lib.utils.TaskRunner;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;
import lgsdk.shared.union.game.common.lib.utils.task.InitTask;

public class NoNetworkInit extends InitTask {

    /**
     * NoNetworkShowTask and NoNetworkWindowCallback write their counts under these names.
     */
    static final String WINDOW_PREF_NAME = "SP_NO_NETWORK_WINDOW";
    static final String WINDOW_SHOW_COUNT_KEY = "SP_WINDOW_SHOW_COUNT";
    static final String CONFIRM_BTN_CLICK_KEY = "SP_CONFIRM_BTN_CLICK";


    @Override
    public void execute() {
        handleNoNetwork();
    }

    /**
     * 处理无网络情况
     */
    private void handleNoNetwork() {
        if (!NetworkUtils.isNetworkAvailable()) {
            //无网络情况
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("01", -1, "当前无网络，请检测联网状态"));
            InitEventReporter.reportNoNetworkFailure();
            CoreBaseEventReporter.reportInitNoNetwork();
            LGSdkInitCallback callback = InitCallbackProvider.getInitCallback();
            // With the window disabled, a non-null init callback gets code -1 and the same
            // message, and the task ends without complete.
            if (!ConfigManager.AppConfig.isOpenNoNetworkWindow()) {
                if (callback != null) {
                    callback.onInitFailed(-1, "当前无网络，请检测联网状态");
                }
                return;
            }
            // The callback is read before the config check, so a null callback is handed on to the
            // window callback unchanged.
            showNoNetworkWindow(new NoNetworkWindowCallback(this, callback));
        } else {
            int windowShowCount = getWindowShowCount();
            // Counts left over from earlier offline runs are reported once when the network
            // returns and then zeroed, e.g. a stored 3 is reported as 3 and then written back as
            // 0.
            if (windowShowCount > 0) {
                InitEventReporter.reportNetworkWindowShown(getWindowShowCount());
                SpUtils.getInstance(WINDOW_PREF_NAME).putInt(WINDOW_SHOW_COUNT_KEY, 0);
            }
            int confirmClickCount = getConfirmClickCount();
            if (confirmClickCount > 0) {
                InitEventReporter.reportNetworkConfirmClick(getConfirmClickCount());
                SpUtils.getInstance(WINDOW_PREF_NAME).putInt(CONFIRM_BTN_CLICK_KEY, 0);
            }
            complete();
        }
    }

    /**
     * A missing key reads as 0. These getters are package-visible so NoNetworkShowTask can
     * increment the same counter.
     */
    final int getWindowShowCount() {
        return SpUtils.getInstance(WINDOW_PREF_NAME).getInt(WINDOW_SHOW_COUNT_KEY, 0);
    }

    final int getConfirmClickCount() {
        return SpUtils.getInstance(WINDOW_PREF_NAME).getInt(CONFIRM_BTN_CLICK_KEY, 0);
    }

    private void registerActivityCallback(NoNetworkFragment.Callback listener) {
        LifecycleManager.addCallback(new NoNetworkActivityCallback(this, listener));
    }

    /**
     * Without a top activity it defers to a lifecycle callback; otherwise it posts the show task
     * through TaskRunner.
     */
    void showNoNetworkWindow(NoNetworkFragment.Callback listener) {
        Activity activity = LifecycleManager.getTopActivity();
        if (activity == null) {
            SdkLog.log("NoNetwork", "activity == null");
            registerActivityCallback(listener);
            return;
        }
        TaskRunner.post(new NoNetworkShowTask(this, listener));

    }
}
