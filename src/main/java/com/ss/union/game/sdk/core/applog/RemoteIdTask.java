/*
 * Runnable posted after AppLog gets ids from its server. Like IdLoadedTask, it calls
 * notifyIdChanged only when both did and iid are non-empty.
 */
package com.ss.union.game.sdk.core.applog;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;

class RemoteIdTask implements Runnable {

    final AppLogManager.DataObserver owner;

    RemoteIdTask(AppLogManager.DataObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(AppLog.getDid()) && !TextUtils.isEmpty(AppLog.getIid())) {
            owner.manager.notifyIdChanged();
        }
    }
}
