/*
 * Constants for a release build of the cn.calririo package, with debugging off.
 */
package cn.calririo;

public final class AppConfig {

    public static final String BUILD_TYPE  = "release" ;

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME  = "cn.calririo" ;
}
