/*
 * Holds a single compile-time debug switch, fixed to false.
 */
package app.flags;

public class FeatureFlags {

    public static final boolean DEBUG = false;
}
