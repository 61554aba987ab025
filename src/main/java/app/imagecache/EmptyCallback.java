/*
 * A CompletionCallback whose onFinished does nothing, for callers needing no notice.
 */
package app.imagecache;

public final class EmptyCallback implements CompletionCallback {
    @Override
    public final void onFinished() {
    }
}
