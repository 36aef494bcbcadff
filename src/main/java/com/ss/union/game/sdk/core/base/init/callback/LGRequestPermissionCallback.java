/*
 * Receives the permissions split into granted and denied lists after a request.
 */
package com.ss.union.game.sdk.core.base.init.callback;

import java.util.List;

public interface LGRequestPermissionCallback {

    void onRequestPermissionResult(List<String> grantedPermissionList, List<String> deniedPermissionList);
}
