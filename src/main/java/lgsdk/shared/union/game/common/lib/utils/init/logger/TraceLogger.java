/*
 * Receives InitTimeTracker's ignore-span start and end messages.
 */
package lgsdk.shared.union.game.common.lib.utils.init.logger;

public interface TraceLogger {

    void logInitMessage(String message);
}
