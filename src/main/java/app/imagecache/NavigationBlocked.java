/*
 * NavigationResult labelled NAVIGATION_BLOCKED, with one shared instance in INSTANCE.
 */
package app.imagecache;

public final class NavigationBlocked extends NavigationResult {
    public NavigationBlocked() {
        super("NAVIGATION_BLOCKED");
    }

    public static final NavigationBlocked INSTANCE = new NavigationBlocked();
}
