/*
 * Passes the permission fragment's granted and denied lists back to PermissionInit.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;

import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;

import java.util.List;

class PermissionResultCallback implements LGRequestPermissionCallback {

    final PermissionInit owner;

    PermissionResultCallback(PermissionInit owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestPermissionResult(List<String> grantedPermissionList, List<String> deniedPermissionList) {
        owner.onPermissionResult(grantedPermissionList, deniedPermissionList);
        // Closes the CoreInit ignore window that checkPermissions opened, so time spent waiting on
        // the user is logged as ignore time. The completion task is posted before this line runs.
        InitTimeTracker.getInstance().endIgnore("CoreInit");
    }
}
