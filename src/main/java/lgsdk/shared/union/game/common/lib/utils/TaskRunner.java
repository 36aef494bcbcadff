/*
 * Each call builds a new Handler on the main looper, queues the task and returns at once.
 */
package lgsdk.shared.union.game.common.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class TaskRunner {

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
