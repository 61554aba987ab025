/*
 * Eagerly created shared INSTANCE of a BaseSingleton subclass with no members of its own.
 */
package app.imagecache;

public final class SharedSingletonImpl extends BaseSingleton {
    public static final SharedSingletonImpl INSTANCE = new SharedSingletonImpl();
}
