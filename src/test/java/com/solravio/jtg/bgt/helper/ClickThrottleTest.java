package com.solravio.jtg.bgt.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The click throttle behind @SingleClick: a second click inside the interval is dropped, one after
 * it goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void secondClickInsideIntervalIsFast() {
        // well past any click an earlier test in this process left behind
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertFalse(ClickThrottle.isFastClickWithin(500));

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ClickThrottle.isFastClickWithin(500));

        // the dropped click does not restart the interval
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        assertFalse(ClickThrottle.isFastClickWithin(500));

        // isFastClick() uses one second
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        assertTrue(ClickThrottle.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(ClickThrottle.isFastClick());
    }
}
