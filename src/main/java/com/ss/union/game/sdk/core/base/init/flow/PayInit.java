/*
 * Placeholder init step that completes at once. Its toString gives the module name that
 * InitTimingListener logs.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import lgsdk.shared.union.game.common.lib.utils.task.InitTask;

public class PayInit extends InitTask {

    @Override
    public void execute() {
        complete();
    }

    @Override
    public String toString() {
        return "PayInit";
    }
}
