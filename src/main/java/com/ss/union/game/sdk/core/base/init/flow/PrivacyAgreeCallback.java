/*
 * Fires when the user agrees in the privacy fragment: it closes the CoreInit ignore window opened
 * by PrivacyDialogTask, then resumes PrivacyInit through continueAfterPrivacy.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.privacy.PrivacyPolicyFragment;

import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;

class PrivacyAgreeCallback implements PrivacyPolicyFragment.OnAgreeListener {

    final PrivacyDialogTask owner;

    PrivacyAgreeCallback(PrivacyDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPrivacyAgreed() {
        InitTimeTracker.getInstance().endIgnore("CoreInit");
        owner.owner.continueAfterPrivacy();
    }
}
