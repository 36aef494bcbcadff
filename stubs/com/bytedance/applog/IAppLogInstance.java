/*
 * Stand-in for the analytics library (outside code that can't be had): one analytics instance.
 */
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {

    void addDataObserver(IDataObserver observer);

    void setOaidObserver(IOaidObserver observer);

    void init(Context context, InitConfig config);
}
