/*
 * Groups fixed build settings as compile-time constants: a disabled flag, a release build type,
 * one package name kept under two names, and empty or negative defaults.
 */
package download;

public final class DownloadConfig {
    public static final boolean ENABLED = false;
    public static final String SQLITE_PACKAGE = "com.liulishuo.okdownload.breakpoint.sqlite";
    @Deprecated
    public static final String SQLITE_PACKAGE_DEPRECATED = "com.liulishuo.okdownload.breakpoint.sqlite";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_FLAVOR = "";
    public static final int UNKNOWN_VERSION = -1;

    public static final String EMPTY_TAG = "";

}
