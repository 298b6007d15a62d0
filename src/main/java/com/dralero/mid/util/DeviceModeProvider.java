package com.dralero.mid.util;

import android.os.SystemProperties;

/**
 * Which device implementations DeviceFactory loads: 1 = the socket implementations, 2 = the v8
 * implementations. Read from the system property persist.dralero.device_mode (default 1) on every
 * call.
 */
public class DeviceModeProvider {
    public static final String PROPERTY_MODE = "persist.dralero.device_mode";
    private static final DeviceModeProvider instance = new DeviceModeProvider();

    private DeviceModeProvider() {
    }

    public static DeviceModeProvider getInstance() {
        return instance;
    }

    public int getMode() {
        return SystemProperties.getInt(PROPERTY_MODE, 1);
    }
}
