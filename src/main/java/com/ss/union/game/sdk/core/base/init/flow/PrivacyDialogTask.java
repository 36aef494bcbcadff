/*
 * Runnable that opens a CoreInit ignore window and shows the privacy policy fragment;
 * PrivacyAgreeCallback closes that window when the user agrees.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.privacy.PrivacyPolicyFragment;

import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;

class PrivacyDialogTask implements Runnable {

    final PrivacyInit owner;

    PrivacyDialogTask(PrivacyInit owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InitTimeTracker.getInstance().startIgnore("CoreInit");
        PrivacyPolicyFragment.show(new PrivacyAgreeCallback(this));
    }
}
