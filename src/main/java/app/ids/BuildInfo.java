/*
 * Compile-time build constants: a release build with debugging off, build number 456 and a version
 * string, plus the library package name and an HTTPS base URL.
 */
package app.ids;

public abstract class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int HYPRMX_BUILD_NUMBER = 456;
    public static final String HYPRMX_VERSION = "6.4.6";
    public static final String LIBRARY_PACKAGE_NAME = "com.hyprmx.android";
    public static final String baseUrlHttps = "https://marketplace-android-b456.hyprmx.com";
}
