/*
 * Build settings held as constants. Each is a constant expression, so a class that reads one
 * copies the value in when it is built, and a change here reaches only classes rebuilt against it.
 */
package app.config;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.liulishuo.okdownload.connection.okhttp";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.liulishuo.okdownload.connection.okhttp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
