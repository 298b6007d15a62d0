package com.newland.mtype.log;

/**
 * Hands out {@link DeviceLogger}s.
 */
public final class DeviceLoggerFactory {

    static volatile boolean debugEnabled = false;

    private DeviceLoggerFactory() {
    }

    public static DeviceLogger getLogger(Class<?> cls) {
        return new DeviceLogger(cls.getSimpleName());
    }

    public static DeviceLogger getLogger(String name) {
        return new DeviceLogger(name);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
