/*
 * Runnable posted by NoNetworkInit that shows the no-network fragment and then raises the
 * persisted show counter by one.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.init.fragment.NoNetworkFragment;

import lgsdk.shared.union.game.common.lib.utils.SpUtils;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

class NoNetworkShowTask implements Runnable {

    final NoNetworkInit owner;
    final NoNetworkFragment.Callback listener;

    NoNetworkShowTask(NoNetworkInit owner, NoNetworkFragment.Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        NoNetworkFragment.show(listener);
        SdkLog.log("NoNetwork", "NoNetworkFragment show");
        // Read, increment and write: a stored 2 becomes 3, and NoNetworkInit reports and zeroes it
        // once the network returns.
        int windowShowCount = owner.getWindowShowCount() + 1;
        SpUtils.getInstance(NoNetworkInit.WINDOW_PREF_NAME).putInt(NoNetworkInit.WINDOW_SHOW_COUNT_KEY, windowShowCount);
    }
}
