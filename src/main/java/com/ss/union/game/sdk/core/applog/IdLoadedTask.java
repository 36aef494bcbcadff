/*
 * Runnable posted when AppLog reports loaded ids. Once both did and iid read non-empty, it asks
 * the manager to cache and broadcast them.
 */
package com.ss.union.game.sdk.core.applog;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;

class IdLoadedTask implements Runnable {

    final AppLogManager.DataObserver owner;

    IdLoadedTask(AppLogManager.DataObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(AppLog.getDid()) && !TextUtils.isEmpty(AppLog.getIid())) {
            owner.manager.notifyIdChanged();
        }
    }
}
