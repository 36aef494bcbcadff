/*
 * Task listener that times each InitTask by its toString name in InitTimeTracker. It logs real,
 * ignore and total time per module, and for the whole run on finish.
 */
package com.ss.union.game.sdk.core.base.init.timing;

import lgsdk.shared.union.game.common.lib.utils.init.trace.InitTimeTracker;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;
import lgsdk.shared.union.game.common.lib.utils.task.InitTask;
import lgsdk.shared.union.game.common.lib.utils.task.InitTaskManager;

public class InitTimingListener extends InitTaskManager.TaskListener {

    @Override
    public void onTaskStart(InitTask task) {
        InitTimeTracker.getInstance().startModule(task.toString());
    }

    @Override
    public void onTaskEnd(InitTask task) {
        InitTimeTracker.getInstance().end(task.toString());
        long cost = InitTimeTracker.getInstance().getModuleTotalTime(task.toString());
        long ignoreTime = InitTimeTracker.getInstance().getModuleIgnoreTime(task.toString());
        long realTime = InitTimeTracker.getInstance().getModuleRealTime(task.toString());
        SdkLog.log("LG_Init（初始化模块）", task + "模块初始化完成" + "---realTime:" + formatDuration(realTime)
                + "---ignoreTime=" + formatDuration(ignoreTime) + "---totalTime=" + formatDuration(cost));
    }

    @Override
    public void onFinish() {
        long cost = InitTimeTracker.getInstance().getTotalTime();
        long ignoreTime = InitTimeTracker.getInstance().getIgnoreTime();
        SdkLog.log("LG_Init（初始化模块）", "初始化完成" + "---SDK真正初始化时间:" + formatDuration(InitTimeTracker.getInstance().getRealTime()) + "---ignoreTime=" + formatDuration(ignoreTime) + "---totalTime=" + formatDuration(cost));
    }

    /**
     * Below 1000 ms it prints milliseconds, below 60 s float seconds, otherwise float minutes: 850
     * gives "850ms（毫秒）", 2500 gives "2.5s（秒）" and 90000 gives "1.5m (分钟)".
     */
    private static String formatDuration(long duration) {
        if (duration < 1000) {
            return duration + "ms（毫秒）";
        }
        // Integer division truncates, so 59999 ms gives 59 here and still prints as 59.999
        // seconds.
        long second = duration / 1000;
        if (second < 60) {
            return (duration / 1000F) + "s（秒）";
        }
        return (duration / (1000F * 60)) + "m (分钟)";
    }
}
