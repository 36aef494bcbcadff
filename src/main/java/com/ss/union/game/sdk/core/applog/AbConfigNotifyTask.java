/*
 * Runnable that DataObserver posts through TaskRunner when a remote A/B config arrives. It passes
 * the changed flag and the config, as JSON text, to every registered A/B config listener.
 */
package com.ss.union.game.sdk.core.applog;

import org.json.JSONObject;

class AbConfigNotifyTask implements Runnable {

    final AppLogManager.DataObserver owner;

    final boolean changed;

    /**
     * Never null here, because DataObserver drops null configs before it creates this task. That
     * is why run calls toString without a check.
     */
    final JSONObject config;


    AbConfigNotifyTask(AppLogManager.DataObserver owner, boolean changed, JSONObject config) {
        this.owner = owner;
        this.changed = changed;
        this.config = config;
    }

    @Override
    public void run() {
        for (AppLogAbConfigGetListener l : owner.manager.abConfigGetListeners) {
            l.onRemoteAbConfigGet(changed, config.toString());
        }
    }
}
