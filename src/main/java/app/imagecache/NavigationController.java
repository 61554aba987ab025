/*
 * Three operations on URL strings: two return a NavigationResult, one returns a string.
 */
package app.imagecache;

public interface NavigationController {
    NavigationResult navigate(boolean flag, String url);

    NavigationResult checkNavigation(String allowed, String url);

    String resolveUrl(String hyprMXUsageFlag);
}
