/*
 * Starts, updates and stops timers named by a string key, with a long time value and, on start, an
 * action string; each keeps its signature retained.
 */
package app.imagecache;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface NativeTimer {
    @RetainMethodSignature
    void startNativeTimer(@NotNull String key, long time, @NotNull String action);

    @RetainMethodSignature
    void stopTimer(@NotNull String key);

    @RetainMethodSignature
    void updateTimer(@NotNull String key, long time);
}
