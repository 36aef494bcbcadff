/*
 * One-shot lifecycle callback for PrivacyInit: on the first activity created after registration it
 * removes itself and asks the owner to show the privacy dialog.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import android.app.Activity;
import android.os.Bundle;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

class InitActivityCallback extends LifecycleManager.SimpleLifecycleCallbacks {

    final PrivacyInit owner;

    InitActivityCallback(PrivacyInit owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        LifecycleManager.removeCallback(this);
        owner.showPrivacyDialog();
    }
}
