package com.lorvetra.fancade;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * UI stall watchdog.
 *
 * Posts a runnable to the main looper every pollIntervalMs. If the main thread
 * is blocked for longer than stallThresholdMs, the runnable doesn't execute in time.
 * A background monitor thread detects this and captures thread stack data.
 */
public final class StallWatchdog {

    // ---------------------------------------------------------------------------
    // Public data types
    // ---------------------------------------------------------------------------

    public interface StallListener {
        /**
         * Called when the UI stall watchdog detects the UI thread was stuck for
         * longer than the configured threshold. This is called on a background
         * monitor thread.
         */
        void onStall(StallSnapshot snapshot);
    }

    /**
     * All fields are final, and captureSnapshot wraps the threads map as unmodifiable.
     */
    public static final class StallSnapshot {
        /** Uptime (SystemClock.uptimeMillis()) when the stall was detected. */
        public final long timestampMs;
        /** How long the UI thread appears to have been blocked, in milliseconds. */
        public final long stallMs;
        /** The configured stall threshold that triggered this snapshot. */
        public final long thresholdMs;
        /** Java heap in use at snapshot time (bytes): totalMemory - freeMemory. */
        public final long javaUsedBytes;
        /** Java heap max (bytes). */
        public final long javaMaxBytes;
        /** Native heap in use at snapshot time (bytes), or -1 if unavailable. */
        public final long nativeUsedBytes;
        /**
         * Copied from Fancade fields on the monitor thread at capture time, with no locking.
         */
        public final long adInitializing;
        public final long adjustInitializing;
        public final long consentFlowActive;
        public final long gamesSignInPending;
        public final long adShowing;
        public final long isAdLoading;
        /** Stack traces of the captured threads, keyed by thread name. */
        public final Map<String, ThreadInfo> threads;
        public final String screenName;

        StallSnapshot(long timestampMs, long stallMs, long thresholdMs,
                      long javaUsedBytes, long javaMaxBytes, long nativeUsedBytes,
                      long adInitializing, long adjustInitializing, long consentFlowActive,
                      long gamesSignInPending, long adShowing, long isAdLoading,
                      Map<String, ThreadInfo> threads,
                      String screenName) {
            this.timestampMs           = timestampMs;
            this.stallMs               = stallMs;
            this.thresholdMs           = thresholdMs;
            this.javaUsedBytes         = javaUsedBytes;
            this.javaMaxBytes          = javaMaxBytes;
            this.nativeUsedBytes       = nativeUsedBytes;
            this.adInitializing        = adInitializing;
            this.adjustInitializing    = adjustInitializing;
            this.consentFlowActive     = consentFlowActive;
            this.gamesSignInPending    = gamesSignInPending;
            this.adShowing             = adShowing;
            this.isAdLoading           = isAdLoading;
            this.threads               = threads;
            this.screenName            = screenName;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("UiStallWatchdog.StallSnapshot{");
            sb.append("stallMs=").append(stallMs).append("ms");
            sb.append(", thresholdMs=").append(thresholdMs).append("ms");
            // Integer division truncates, so 1 572 864 bytes (1.5 MiB) prints as 1MB.
            sb.append(", javaUsed=").append(javaUsedBytes / (1024 * 1024)).append("MB");
            sb.append("/").append(javaMaxBytes / (1024 * 1024)).append("MB");
            sb.append(", nativeUsed=").append(nativeUsedBytes / (1024 * 1024)).append("MB");
            if (screenName != null) {
                sb.append(", screen='").append(screenName).append("'");
            }
            sb.append(", threads=[");
            int n = 0;
            for (Map.Entry<String, ThreadInfo> e : threads.entrySet()) {
                if (n++ > 0) sb.append(", ");
                sb.append(e.getKey());
                if (!e.getValue().stackTrace.isEmpty()) {
                    sb.append(" top=").append(e.getValue().stackTrace.get(0));
                }
                // With 8 captured threads this prints five names and then " …+3 more". The order
                // follows the HashMap, so which five appear is arbitrary.
                if (n >= 5 && n < threads.size()) {
                    sb.append(" …+").append(threads.size() - n).append(" more");
                    break;
                }
            }
            sb.append("]}");
            return sb.toString();
        }
    }

    /** Captured data for a single Java thread. */
    public static final class ThreadInfo {
        public final long threadId;
        public final String threadName;
        public final Thread.State state;
        /** Formatted stack frames, most-recent first. Never null; may be empty. */
        public final List<String> stackTrace;

        ThreadInfo(long threadId, String threadName, Thread.State state, List<String> stackTrace) {
            this.threadId   = threadId;
            this.threadName = threadName;
            this.state      = state;
            this.stackTrace = stackTrace;
        }
    }

    // ---------------------------------------------------------------------------
    // Builder
    // ---------------------------------------------------------------------------

    public static final class Builder {
        public interface BuilderOptions {}

        /**
         * The threshold must exceed pollIntervalMs. A healthy main thread only ticks every
         * pollIntervalMs, so staleness reaches about that much between ticks with no stall at all.
         */
        private long               stallThresholdMs  = 2500L;
        private long               pollIntervalMs    = 500L;
        private long               reportIntervalMs  = 20_000L;
        private int                maxReports        = 3;
        private int                stackDepth        = 40;
        private boolean            includeAll        = true;
        private final Set<String>  allowedPrefixes   = new HashSet<>();
        private final Set<String>  ignoredPrefixes   = new HashSet<>();
        private StallListener      listener          = null;

        /**
         * The listener is the only required setting; building without one throws
         * IllegalStateException.
         */
        public StallWatchdog build(Fancade fancade) {
            if (listener == null) {
                throw new IllegalStateException("OnStallListener is required");
            }
            return new StallWatchdog(fancade, stallThresholdMs, pollIntervalMs, reportIntervalMs,
                                     maxReports, stackDepth, includeAll,
                                     allowedPrefixes, ignoredPrefixes, listener, null);
        }

        /**
         * When true (default), all threads are included; the ignore-prefix list is
         * applied to subtract filtered threads from that set. When false, only threads whose names match
         * the allow-list prefixes are included (all of them, if no allowed prefix is set).
         */
        public Builder setIncludeAll(boolean includeAll) {
            this.includeAll = includeAll;
            return this;
        }

        /** With include-all off, include threads whose name starts with this prefix. */
        public Builder addAllowedPrefix(String prefix) {
            allowedPrefixes.add(prefix);
            return this;
        }

        /** Exclude any thread whose name starts with this prefix. */
        public Builder addIgnoredPrefix(String prefix) {
            ignoredPrefixes.add(prefix);
            return this;
        }

        /** Maximum number of stall reports to emit per watchdog. Default: 3. */
        public Builder setMaxReports(int maxReports) {
            this.maxReports = maxReports;
            return this;
        }

        /**
         * Minimum time between consecutive stall reports, in ms.
         * Default: 20000 ms. Set to 0 to allow back-to-back reports.
         */
        public Builder setReportIntervalMs(long reportIntervalMs) {
            this.reportIntervalMs = reportIntervalMs;
            return this;
        }

        /** Callback invoked when a stall is detected. Called on a background thread. */
        public Builder setListener(StallListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * How often the monitor thread checks for a stale heartbeat (ms).
         * Default: 500 ms.
         */
        public Builder setPollIntervalMs(long pollIntervalMs) {
            this.pollIntervalMs = pollIntervalMs;
            return this;
        }

        /** Stall duration that triggers a snapshot. Default: 2500 ms. */
        public Builder setStallThresholdMs(long stallThresholdMs) {
            this.stallThresholdMs = stallThresholdMs;
            return this;
        }

        /** Maximum stack frames captured per thread. Default: 40. */
        public Builder setStackDepth(int stackDepth) {
            this.stackDepth = stackDepth;
            return this;
        }
    }

    // ---------------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------------

    private final Fancade            fancade;
    private final StallListener  listener;
    private final Handler        mainHandler;
    /**
     * Written by the main thread in tickRunnable and read by the monitor thread, hence atomic.
     */
    private final AtomicLong     lastTickMs;
    private final long           stallThresholdMs;  // gap (ms) that triggers a snapshot
    private final long           pollIntervalMs;    // how often the monitor thread checks for staleness
    private final long           reportIntervalMs;  // minimum gap between consecutive reports
    private final int            maxReports;
    private final int            stackDepth;
    private final boolean        useAllowlist;      // true when includeAll == false
    private final Set<String>    allowedPrefixes;   // used when useAllowlist == true
    private final Set<String>    ignoredPrefixes;
    private final AtomicBoolean  running;
    private final AtomicBoolean  started;
    private int stallCount;        // accessed only from the monitor thread
    private long lastReportMs;     // accessed only from the monitor thread

    private Thread watchdogThread;

    /**
     * A self-rescheduling heartbeat on the main looper. The timestamp only advances when the main
     * thread gets to run it, so a blocked looper leaves it stale.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            lastTickMs.set(SystemClock.uptimeMillis());
            mainHandler.postDelayed(this, pollIntervalMs);
        }
    };

    private final Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            while (running.get()) {
                long now      = SystemClock.uptimeMillis();
                long lastTick = lastTickMs.get();
                // With the defaults, a last tick at 10 000 and a check at 12 600 gives 2 600 > 2
                // 500, so a stall is reported. Detection can lag the threshold by up to one poll
                // interval.
                long staleMs  = now - lastTick;

                if (staleMs > stallThresholdMs) {
                    reportStall(now, staleMs);
                }

                try {
                    // Interruption is ignored; the loop ends only when running is false.
                    Thread.sleep(pollIntervalMs);
                } catch (InterruptedException ignored) {}
            }
        }
    };

    private StallWatchdog(Fancade fancade, long stallThresholdMs, long pollIntervalMs, long reportIntervalMs,
                          int maxReports, int stackDepth, boolean includeAll,
                          Set<String> allowedPrefixes, Set<String> ignoredPrefixes, StallListener listener,
                          Builder.BuilderOptions options) {
        this.mainHandler      = new Handler(Looper.getMainLooper());
        // Seeded with the construction time, so staleness counts from here until the first tick
        // runs. A long gap between build and start can look like a stall straight away.
        this.lastTickMs       = new AtomicLong(SystemClock.uptimeMillis());
        this.running          = new AtomicBoolean(false);
        this.started          = new AtomicBoolean(false);
        this.fancade          = fancade;
        this.stallThresholdMs = stallThresholdMs;
        this.pollIntervalMs   = pollIntervalMs;
        this.reportIntervalMs = reportIntervalMs;
        this.maxReports       = maxReports;
        this.stackDepth       = stackDepth;
        this.useAllowlist     = !includeAll;             // restrict to allowed prefixes only when not including all
        // These are copies, so later changes to the builder's sets do not reach this watchdog.
        this.allowedPrefixes  = new HashSet<>(allowedPrefixes);
        this.ignoredPrefixes  = new HashSet<>(ignoredPrefixes);
        this.listener         = listener;
        this.stallCount       = 0;
        this.lastReportMs     = 0L;
    }

    public void start() {
        // Repeated calls do nothing; only the first starts the heartbeat and the monitor.
        if (!started.compareAndSet(false, true)) return;
        running.set(true);
        mainHandler.post(tickRunnable);   // kick off the first tick on the main thread

        watchdogThread = new Thread(monitorRunnable, "UiStallWatchdog-Monitor");
        // A daemon thread, so the monitor never keeps the process alive.
        watchdogThread.setDaemon(true);
        watchdogThread.start();
    }

    // ---------------------------------------------------------------------------
    // Stall reporting
    // ---------------------------------------------------------------------------

    private void reportStall(long now, long stallMs) {
        // A stall that keeps going is re-reported every reportIntervalMs until maxReports is used
        // up. With the defaults, a 50 s freeze reports near 2.5 s, 22.5 s and 42.5 s, then never
        // again. Because lastReportMs starts at 0, the first report also needs uptime of at least
        // reportIntervalMs.
        if (stallCount >= maxReports) return;
        if (now - lastReportMs < reportIntervalMs) return;
        // Time and count are updated before capture, so a slow capture still counts against both
        // limits.
        lastReportMs = now;
        stallCount++;

        StallSnapshot snapshot = captureSnapshot(now, stallMs);
        // Listener failures are swallowed so they cannot end the monitor loop.
        try {
            listener.onStall(snapshot);
        } catch (Throwable ignored) {}
    }

    /**
     * Native heap in use (bytes), or -1 if it cannot be read.
     */
    private static long nativeHeapUsed() {
        try {
            return Debug.getNativeHeapAllocatedSize();
        } catch (Throwable t) {
            return -1L;
        }
    }

    // ---------------------------------------------------------------------------
    // Snapshot capture  (runs on the monitor thread)
    // ---------------------------------------------------------------------------

    private StallSnapshot captureSnapshot(long timestampMs, long stallMs) {
        Runtime rt = Runtime.getRuntime();

        // Counts only what is in use within the current heap. Room the heap could still grow into,
        // up to maxMemory, is not included.
        long javaUsedBytes   = rt.totalMemory() - rt.freeMemory();
        long javaMaxBytes    = rt.maxMemory();
        long nativeUsedBytes = nativeHeapUsed();
        long adInitializing        = Fancade.adInitializing;
        long adjustInitializing    = Fancade.adjustInitializing;
        long consentFlowActive     = Fancade.consentFlowActive;
        long gamesSignInPending    = fancade.gamesSignInPending;
        long adShowing             = Fancade.adShowing;
        long isAdLoading           = Fancade.isAdLoading();

        // Capture the stacks of every thread not filtered out by the prefix lists;
        // the main thread is always kept.
        Map<String, ThreadInfo> threads = new HashMap<>();
        // Stacks are taken at detection time, so the main thread's trace shows where it is now,
        // which need not be where the stall began.
        Map<Thread, StackTraceElement[]> allThreads = Thread.getAllStackTraces();
        Thread mainThread = Looper.getMainLooper().getThread();

        for (Map.Entry<Thread, StackTraceElement[]> e : allThreads.entrySet()) {
            Thread t = e.getKey();
            String name = t.getName();
            if (isIgnoredThread(name, t == mainThread)) continue;

            List<String> frames = captureStack(e.getValue(), stackDepth);
            ThreadInfo info = new ThreadInfo(t.getId(), name, t.getState(), frames);
            // Keyed by name, so threads sharing a name overwrite each other, and only the one
            // iterated last is kept.
            threads.put(name, info);

        }

        return new StallSnapshot(timestampMs, stallMs, stallThresholdMs,
                                 javaUsedBytes, javaMaxBytes, nativeUsedBytes,
                                 adInitializing, adjustInitializing, consentFlowActive,
                                 gamesSignInPending, adShowing, isAdLoading,
                                 Collections.unmodifiableMap(threads),
                                 null);
    }

    /**
     * Returns true to drop a thread. The main thread is always kept. Ignored prefixes are checked
     * first and override the allow-list. In allow-list mode, an empty allow-list keeps every
     * thread.
     */
    private boolean isIgnoredThread(String name, boolean isMain) {
        if (isMain)   return false;

        for (String pfx : ignoredPrefixes) if (name.startsWith(pfx)) return true;

        if (!useAllowlist) return false;
        // Allow-list mode: include only threads matching an allowed prefix, if none are defined then all are included.
        if (allowedPrefixes.isEmpty()) return false;
        for (String pfx : allowedPrefixes) {
            if (name.startsWith(pfx)) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------

    private static List<String> captureStack(StackTraceElement[] raw, int maxDepth) {
        // Depth is clamped to at least 1, so 0 or a negative depth still keeps the top frame. For
        // example, 60 frames at depth 40 keeps the 40 most recent, and an empty trace gives an
        // empty list.
        int limit = Math.min(raw.length, Math.max(1, maxDepth));
        List<String> frames = new ArrayList<>(limit);
        for (int i = 0; i < limit; i++) {
            frames.add(formatFrame(raw[i]));
        }
        return frames;
    }

    private static String formatFrame(StackTraceElement el) {
        String fileName = el.getFileName();
        int lineNum = el.getLineNumber();
        // Negative line numbers, which mark unknown or native frames, are left out, and a missing
        // file name prints as "Unknown".
        return el.getClassName() + "." + el.getMethodName()
                + "(" + (fileName != null ? fileName : "Unknown")
                + (lineNum >= 0 ? ":" + lineNum : "") + ")";
    }
}
