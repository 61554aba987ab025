/*
 * One callback method that takes no arguments and returns nothing.
 */
package app.imagecache;

public interface CompletionCallback {
    void onFinished();
}
