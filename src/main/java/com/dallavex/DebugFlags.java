/*
 * Holds a single compile-time boolean constant that is set to true.
 */
package com.dallavex;

public final class DebugFlags {
    public static final boolean enabled = true;
}
