package app.imagecache;

public final class OpenOutsideApplication extends NavigationResult {
    public OpenOutsideApplication() {
        // The label is the string form of this result.
        super("OPEN_OUTSIDE_APPLICATION");
    }

    static {
        OpenOutsideApplication instance = new OpenOutsideApplication();
        INSTANCE = instance;
    }

    public static final OpenOutsideApplication INSTANCE;
}
