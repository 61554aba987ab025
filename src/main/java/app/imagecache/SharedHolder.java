/*
 * A class with no members besides one eagerly created shared INSTANCE.
 */
package app.imagecache;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
