/*
 * Init task that requests the permissions listed in the lg_permission_request string array, except
 * at game stage 1, where it completes at once. With a non-empty list it opens an ignore window in
 * init-time tracking and shows PermissionFragment. PermissionResultCallback then carries the
 * result to onPermissionResult. A missing or empty array calls onPermissionResult directly with
 * empty lists. Either way, completion is posted through TaskRunner as PermissionInitTask.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.init.fragment.PermissionFragment;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import lgsdk.shared.union.game.common.lib.utils.ResourceUtils;
import lgsdk.shared.union.game.common.lib.utils.TaskRunner;
import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;
import lgsdk.shared.union.game.common.lib.utils.task.InitTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionInit extends InitTask {

    private void checkPermissions() {
        String[] permissions = ResourceUtils.getStringArray("lg_permission_request", null);
        LogCoreUtils.logPermission("checkPermission: " + Arrays.toString(permissions));
        if (permissions != null && permissions.length > 0) {
            InitTimeTracker.getInstance().startIgnore("CoreInit");
            PermissionFragment.request(false, permissions, new PermissionResultCallback(this));
        } else {
            onPermissionResult(new ArrayList<>(), new ArrayList<>());
        }
    }

    @Override
    public void execute() {
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            complete();
        } else {
            checkPermissions();
        }
    }

    /**
     * Neither list is inspected, so any result, even all denied, finishes the task.
     */
    public void onPermissionResult(List<String> grantedPermissionList, List<String> deniedPermissionList) {
        TaskRunner.post(new PermissionInitTask(this));
    }

    @Override
    public String toString() {
        return "PermissionInit";
    }
}
