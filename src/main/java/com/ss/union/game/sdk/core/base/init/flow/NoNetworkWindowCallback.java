/*
 * Retry handler for the no-network window, bound to the NoNetworkInit step that showed it.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.init.fragment.NoNetworkFragment;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import lgsdk.shared.union.game.common.lib.utils.SpUtils;

/**
 * The no-network window's retry: counts the click under the key NoNetworkInit reads, then runs the
 * network check again, which shows the window again while still offline.
 */
class NoNetworkWindowCallback implements NoNetworkFragment.Callback {

    final NoNetworkInit owner;
    final LGSdkInitCallback callback;

    NoNetworkWindowCallback(NoNetworkInit owner, LGSdkInitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Reads the owner's count and stores it incremented, so a stored 2 becomes 3. The save
        // happens before execute so the rerun already sees the new count.
        int confirmClickCount = owner.getConfirmClickCount() + 1;
        SpUtils.getInstance(NoNetworkInit.WINDOW_PREF_NAME).putInt(NoNetworkInit.CONFIRM_BTN_CLICK_KEY, confirmClickCount);
        owner.execute();
    }
}
