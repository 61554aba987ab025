/*
 * NavigationResult labelled NAVIGATION_ALLOWED, with one shared instance in INSTANCE.
 */
package app.imagecache;

public final class NavigationAllowed extends NavigationResult {
    public NavigationAllowed() {
        super("NAVIGATION_ALLOWED");
    }

    public static final NavigationAllowed INSTANCE = new NavigationAllowed();
}
