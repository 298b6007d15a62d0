package com.renletro.reader;

import android.os.Build;

/**
 * Device dependencies of the Bluetooth connection: phones whose stack needs the fixed RFCOMM
 * channel, and whether a secure (paired) socket is used otherwise.
 */
class DeviceCheck {
    /** Manufacturers whose service discovery fails, so the fixed channel is used. */
    static String[] fixChannelManufacturers = new String[0];
    static boolean secure = true;

    static boolean shouldUseFixChannel() {
        for (String m : fixChannelManufacturers) {
            if (m.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    static boolean shouldUseSecure() {
        return secure;
    }
}
