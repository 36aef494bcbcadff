/*
 * manager is filled in by InitTaskManager just before execute, so a complete before then throws.
 */
package lgsdk.shared.union.game.common.lib.utils.task;

/**
 * One init step; it calls complete() when done, which lets InitTaskManager start the next one.
 */
public abstract class InitTask {

    InitTaskManager manager;

    public abstract void execute();

    public void complete() {
        manager.next();
    }
}
