/*
 * Stand-in for the analytics library (outside code that can't be had): keeps what it is given.
 */
package com.bytedance.applog;

public class InitConfig {

    final String aid;
    final String channel;
    boolean enablePlay;
    boolean abEnable;
    boolean autoStart;
    ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }
}
