/*
 * Checks a DebounceClickListener set to 3 clicks within 1000 ms. onRapidClick fires on the third
 * quick click and the count then starts over. Clicks spaced further apart never fire it.
 */
package com.ss.union.game.sdk.core.base.init.timing;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebounceClickListenerTest {

    private int rapid;

    private final DebounceClickListener listener = new DebounceClickListener(3, 1000) {
        @Override
        public void onRapidClick(View v) {
            rapid++;
        }
    };

    private void click(int times, long gap) {
        for (int i = 0; i < times; i++) {
            SystemClock.sleep(gap);
            listener.onClick(null);
        }
    }

    @Test
    public void countClicksInsideDurationFireOnceThenCountAnew() {
        // Moves the clock well ahead before the first click.
        SystemClock.sleep(5000);
        click(2, 100);
        assertEquals(0, rapid);
        // The third click 100 ms after the second one fires; the next two clicks count afresh and
        // fire only on the sixth.
        click(1, 100);
        assertEquals(1, rapid);
        click(2, 100);
        assertEquals(1, rapid);
        click(1, 100);
        assertEquals(2, rapid);
    }

    @Test
    public void clicksSpreadWiderThanDurationFireNothing() {
        SystemClock.sleep(5000);
        // Six clicks 600 ms apart: any three of them span 1200 ms, which is more than the 1000 ms
        // window.
        click(6, 600);
        assertEquals(0, rapid);
    }
}
