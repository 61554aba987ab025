/*
 * NavigationResult labelled OPEN_OUTSIDE_APPLICATION, shared through INSTANCE like the allowed and
 * blocked outcomes.
 */
package app.imagecache;

public final class OpenOutsideApplication extends NavigationResult {
    public OpenOutsideApplication() {
        super("OPEN_OUTSIDE_APPLICATION");
    }

    public static final OpenOutsideApplication INSTANCE = new OpenOutsideApplication();
}
