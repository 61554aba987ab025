package app.imagecache;

public final class NavigationBlocked extends NavigationResult {
    public NavigationBlocked() {
        // The label is the string form of this result.
        super("NAVIGATION_BLOCKED");
    }

    static {
        NavigationBlocked instance = new NavigationBlocked();
        INSTANCE = instance;
    }

    public static final NavigationBlocked INSTANCE;
}
