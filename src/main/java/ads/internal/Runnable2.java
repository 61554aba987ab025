/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package ads.internal;

public interface Runnable2 {
    void invoke();
}
