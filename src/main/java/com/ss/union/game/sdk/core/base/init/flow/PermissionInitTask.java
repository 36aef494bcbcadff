/*
 * Runnable posted by PermissionInit.onPermissionResult that completes that init task.
 */
package com.ss.union.game.sdk.core.base.init.flow;

class PermissionInitTask implements Runnable {

    final PermissionInit owner;

    PermissionInitTask(PermissionInit owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.complete();
    }
}
