/*
 * Abstract base for navigation outcomes, each carrying one fixed string label.
 */
package app.imagecache;

public abstract class NavigationResult {
    public NavigationResult(String label) {
        this.label = label;
    }

    public final String label;
}
