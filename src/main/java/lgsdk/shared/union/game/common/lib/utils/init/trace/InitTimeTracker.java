/*
 * Keeps one shared set of init timings. startModule and end bracket a module, startIgnore and
 * endIgnore bracket a wait, and every getter reads from those stamps. The global ignore total only
 * grows, so a module's ignore share is how much the total grew between its start and its end. All
 * mutators synchronize on the single instance.
 */
package lgsdk.shared.union.game.common.lib.utils.init.trace;

import android.os.SystemClock;

import lgsdk.shared.union.game.common.lib.utils.init.logger.TraceLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Times init modules. Ignore spans (time spent waiting on the player) are counted for every module
 * open while they run, and real time is total time less ignore time.
 */
public class InitTimeTracker {

    private static final InitTimeTracker INSTANCE = new InitTimeTracker();

    private TraceLogger logger;
    /**
     * Per module: start, end, ignore time when it started, ignore time inside it.
     */
    private final Map<String, long[]> modules = new HashMap<>();
    /**
     * Open ignore spans by key; starting a key twice keeps only the later start.
     */
    private final Map<String, Long> ignoreStarts = new HashMap<>();
    private long ignoreTime;
    /**
     * -1 marks that no module has started yet.
     */
    private long firstStart = -1;
    private long lastEnd;

    public static InitTimeTracker getInstance() {
        return INSTANCE;
    }

    public void setLogger(TraceLogger logger) {
        this.logger = logger;
    }

    public synchronized void startModule(String name) {
        long now = SystemClock.elapsedRealtime();
        if (firstStart < 0) {
            firstStart = now;
        }
        // Restarting a name replaces its slot. The end defaults to the start, so a module that
        // never ended totals 0.
        modules.put(name, new long[]{now, now, ignoreTime, 0});
    }

    public synchronized void end(String name) {
        long[] module = modules.get(name);
        if (module != null) {
            module[1] = lastEnd = SystemClock.elapsedRealtime();
            // For example, if ignoreTime was 200 at start and is 500 now, this module spent 300 ms
            // waiting.
            module[3] = ignoreTime - module[2];
        }
    }

    public synchronized void startIgnore(String key) {
        ignoreStarts.put(key, SystemClock.elapsedRealtime());
        log(key + " ignore start");
    }

    public synchronized void endIgnore(String key) {
        Long start = ignoreStarts.remove(key);
        // An endIgnore without a matching start changes nothing and logs nothing.
        if (start != null) {
            ignoreTime += SystemClock.elapsedRealtime() - start;
            log(key + " ignore end");
        }
    }

    public synchronized long getModuleTotalTime(String name) {
        long[] module = modules.get(name);
        return module == null ? 0 : module[1] - module[0];
    }

    public synchronized long getModuleIgnoreTime(String name) {
        long[] module = modules.get(name);
        return module == null ? 0 : module[3];
    }

    /**
     * For example, a module running from 1000 to 1800 with 300 ms of ignore time gives 500.
     */
    public long getModuleRealTime(String name) {
        return getModuleTotalTime(name) - getModuleIgnoreTime(name);
    }

    public synchronized long getTotalTime() {
        // Spans from the first module start to the latest end, and is 0 before any module has
        // started.
        return firstStart < 0 ? 0 : lastEnd - firstStart;
    }

    public synchronized long getIgnoreTime() {
        return ignoreTime;
    }

    public long getRealTime() {
        return getTotalTime() - getIgnoreTime();
    }

    private void log(String message) {
        if (logger != null) {
            logger.logInitMessage(message);
        }
    }
}
