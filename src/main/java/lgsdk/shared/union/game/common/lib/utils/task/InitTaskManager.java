/*
 * Drives its tasks with a cursor, reports each start and end to the listener, and finishes once
 * past the last task.
 */
package lgsdk.shared.union.game.common.lib.utils.task;

/**
 * Runs its tasks one after another, each starting when the one before completes.
 */
public class InitTaskManager {

    private final TaskListener listener;
    private final InitTask[] tasks;
    private int index = -1;

    public InitTaskManager(TaskListener listener, InitTask... tasks) {
        this.listener = listener;
        this.tasks = tasks;
    }

    public void start() {
        next();
    }

    void next() {
        // The first call, from start, has no previous task to end.
        if (index >= 0) {
            listener.onTaskEnd(tasks[index]);
        }
        // With an empty task list, start calls onFinish straight away.
        if (++index >= tasks.length) {
            listener.onFinish();
            return;
        }
        InitTask task = tasks[index];
        task.manager = this;
        listener.onTaskStart(task);
        // execute runs inside this call, so a task that completes during execute starts the next
        // task further down the same stack.
        task.execute();
    }

    public abstract static class TaskListener {

        public abstract void onTaskStart(InitTask task);

        public abstract void onTaskEnd(InitTask task);

        public abstract void onFinish();
    }
}
