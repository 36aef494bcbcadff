/*
 * One-shot lifecycle callback that NoNetworkInit registers when no activity is on top. On the next
 * activity creation it posts a NoNetworkRecheckTask, which retries showing the no-network window
 * with the same listener.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.game.sdk.core.base.init.fragment.NoNetworkFragment;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;
import lgsdk.shared.union.game.common.lib.utils.TaskRunner;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

class NoNetworkActivityCallback extends LifecycleManager.SimpleLifecycleCallbacks {

    final NoNetworkInit owner;
    final NoNetworkFragment.Callback listener;

    NoNetworkActivityCallback(NoNetworkInit owner, NoNetworkFragment.Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        SdkLog.log("NoNetwork", "onActivityCreated");
        TaskRunner.post(new NoNetworkRecheckTask(this));
        // Removing itself stops later activities from reposting the window. If the retry still
        // finds no top activity, showNoNetworkWindow registers a new callback.
        LifecycleManager.removeCallback(this);
    }
}
