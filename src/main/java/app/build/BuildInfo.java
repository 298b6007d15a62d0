/*
 * Holds compile-time build constants: package names, build type, flavor, version code and name,
 * and a debug switch fixed to false.
 */
package app.build;

public final class BuildInfo {

    public static final String LIBRARY_PACKAGE = "com.huawei.secure.android.common.encrypt";

    /**
     * Deprecated alias that holds the same string as LIBRARY_PACKAGE.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.huawei.secure.android.common.encrypt";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 10200303;

    public static final String VERSION_NAME = "1.2.0.307";

    public static final boolean DEBUG = false;
}
