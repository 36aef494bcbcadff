/*
 * Click listener that calls onRapidClick once count clicks fall within duration milliseconds,
 * keeping the uptime of the last count clicks in a shifting array.
 */
package com.ss.union.game.sdk.core.base.init.timing;

import android.os.SystemClock;
import android.view.View;

/**
 * 连续快速点击监听器
 */
public abstract class DebounceClickListener implements View.OnClickListener {

    private int count;
    private long duration;
    /**
     * Oldest first: slot 0 holds the click count-1 clicks back, or 0 until that many clicks have
     * come since the last reset.
     */
    long[] timestamps;

    public DebounceClickListener(int count, long duration) {
        if (count <= 0) {
            throw new IllegalArgumentException("count must > 0");
        }
        if (duration <= 0) {
            throw new IllegalArgumentException("duration must > 0");
        }
        this.count = count;
        this.duration = duration;
        timestamps = new long[this.count];
    }

    /**
     * 重置点击时间戳
     */
    private void resetTimestamps() {
        for (int i = 0; i < timestamps.length; i++) {
            timestamps[i] = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // 将最后 count -1个数据全部左移一个，以便将最新的数据放到最后一个位置
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        // 更新最后一个数据
        timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
        // Example with count 3 and duration 500: clicks at 100, 300 and 550 leave [100, 300, 550],
        // and 100 >= 550-500 fires. With count 1, every click fires.
        if (timestamps[0] >= SystemClock.uptimeMillis() - duration) { // 确认快速连续点击
            // 触发快速 count 次连续点击事件处理
            onRapidClick(v);
            // 应当避免用户连续多次快速点击导致连续处理快速点击事件，再次能处理新的点击事件前，应该重置点击时间戳数据
            resetTimestamps();
        }
    }

    /**
     * 快速连续点击
     */
    public abstract void onRapidClick(View v);


}
