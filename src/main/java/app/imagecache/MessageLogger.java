/*
 * Four methods each take a non-null message string for debug, log, warn or error, and messages()
 * returns a non-null string; every method carries RetainMethodSignature.
 */
package app.imagecache;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface MessageLogger {
    @RetainMethodSignature
    void debug(@NotNull String message);

    @RetainMethodSignature
    @NotNull
    String messages();

    @RetainMethodSignature
    void error(@NotNull String message);

    @RetainMethodSignature
    void log(@NotNull String message);

    @RetainMethodSignature
    void warn(@NotNull String message);
}
