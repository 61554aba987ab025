/*
 * Checks that the activity starts its StallWatchdog once the engine is up. It also checks that a
 * watchdog reports a blocked main thread once it passes the threshold, reports again only after
 * the report interval, and stops at maxReports.
 */
package com.lorvetra.fancade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvetra.fancade.host.Device;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The main thread counts as blocked while the test advances Robolectric's clock without running
 * the main looper; the watchdog's monitor thread runs in real time.
 */
@RunWith(RobolectricTestRunner.class)
public class StallWatchdogTest {
    /**
     * setup runs onCreate, which builds the watchdog without starting it.
     */
    private final Fancade game = Robolectric.buildActivity(Fancade.class).setup().get();

    /** Waits up to two seconds for condition, then returns its value. */
    private static boolean within(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(10);
        return condition.getAsBoolean();
    }

    @Test
    public void theActivityStartsItsWatchdogWhichLogsAStall() throws Exception {
        // Playing one surface initialises the engine, and the renderer's onDidInit call then
        // starts the watchdog.
        Device.surface(game, Device.egl(new int[] {8, 8, 8, 0, 24, 8, 0}), 720, 1280, 1);
        // Lets the main looper catch up, so the clock jump below counts as one unbroken stall.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(25));
        assertTrue(within(() -> ShadowLog.getLogsForTag("fancade").stream()
            .anyMatch(log -> log.msg.startsWith("UI stall: UiStallWatchdog.StallSnapshot{stallMs=25000ms, thresholdMs=2500ms"))));
    }

    @Test
    public void reportsABlockedMainThreadWithinMaxReportsAndTheReportInterval() throws Exception {
        List<StallWatchdog.StallSnapshot> reports = new CopyOnWriteArrayList<>();
        StallWatchdog watchdog = new StallWatchdog.Builder().setListener(reports::add)
            .setStallThresholdMs(100).setPollIntervalMs(5).setReportIntervalMs(1000).setMaxReports(2)
            // Threads are keyed by name: drop other sandboxes' main threads, which share this one's.
            .addIgnoredPrefix(Looper.getMainLooper().getThread().getName())
            .build(game);
        watchdog.start();
        shadowOf(Looper.getMainLooper()).idle();

        // 1500 ms blocked is past the 100 ms threshold, so exactly one report comes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        assertTrue(within(() -> reports.size() == 1));
        StallWatchdog.StallSnapshot snapshot = reports.get(0);
        assertEquals(1500, snapshot.stallMs);
        assertEquals(100, snapshot.thresholdMs);
        List<String> mainStack = snapshot.threads.get(Looper.getMainLooper().getThread().getName()).stackTrace;
        // The stalled main thread is the one running this test, so its frames appear in the stack.
        assertTrue(mainStack.stream().anyMatch(frame -> frame.contains("StallWatchdogTest.")));

        // At 2000 ms, only 500 ms have passed since the first report, which is under the 1000 ms
        // interval.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500)); // still stalled, but within the interval
        assertTrue(!within(() -> reports.size() > 1));
        // At 2600 ms, 1100 ms have passed since the last report, so the second report carries
        // stallMs 2600.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(within(() -> reports.size() == 2));
        assertEquals(2600, reports.get(1).stallMs);
        // At 7600 ms, the two reports allowed by maxReports are already used up.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000)); // past maxReports
        assertTrue(!within(() -> reports.size() > 2));
    }
}
