// Stand-in for MobTools' ResHelper (com.mob.tools.utils.ResHelper, MobSDK core, not served): only forceCast.
package com.mob.tools.utils;

public class ResHelper {

    private ResHelper() {
    }

    /** value as the type the caller assigns it to; a value of another type fails there with ClassCastException. */
    @SuppressWarnings("unchecked")
    public static <T> T forceCast(Object value) {
        return (T) value;
    }
}
