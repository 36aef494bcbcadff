/*
 * Links the init-config request to the consent popup. The request goes to a ConfigResponseHandler
 * built around this step, and onConfigResult chooses between finishing and the popup. The popup
 * and the later detection step are each posted through TaskRunner as separate tasks.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.privacy.PrivacyPolicyFragment;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonRequest;
import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;
import lgsdk.shared.union.game.common.lib.utils.TaskRunner;
import lgsdk.shared.union.game.common.lib.utils.task.InitTask;

/**
 * Init step that fetches the init config and, when it asks for consent, shows the privacy popup
 * before init goes on.
 */
public class PrivacyInit extends InitTask {

    @Override
    public void execute() {
        new JsonRequest(ConfigManager.AppConfig.serverUrl() + "/sdk/init").request(new ConfigResponseHandler(this));
    }

    /**
     * With no top activity the popup waits for the next activity to be created.
     */
    void onConfigResult(boolean isNeedAgreePrivacy) {
        if (!isNeedAgreePrivacy) {
            // complete ends this step without showing any popup.
            complete();
        } else if (LifecycleManager.getTopActivity() == null) {
            LifecycleManager.addCallback(new InitActivityCallback(this));
        } else {
            // The popup is shown right away only when an activity is on top, because
            // PrivacyPolicyFragment builds its dialog on the top activity.
            showPrivacyDialog();
        }
    }

    void showPrivacyDialog() {
        // Posted as a task instead of being shown directly from this call.
        TaskRunner.post(new PrivacyDialogTask(this));
    }

    void continueAfterPrivacy() {
        TaskRunner.post(new PrivacyDetectionTask(this));
    }

    boolean isPrivacyAgreed() {
        // Reads the stored consent that the popup's agree button writes.
        return PrivacyPolicyFragment.isAgreed();
    }

    @Override
    public String toString() {
        return "PrivacyInit";
    }
}
