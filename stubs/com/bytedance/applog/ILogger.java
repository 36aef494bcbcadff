/*
 * Stand-in for the analytics library (outside code that can't be had): where an instance logs.
 */
package com.bytedance.applog;

public interface ILogger {

    void log(String msg, Throwable tr);
}
