package com.dralero.mid.imp.socketimp;

/**
 * DeviceFactory could not load or create a device implementation.
 */
public class DeviceLoadException extends Exception {
    private static final long serialVersionUID = 1L;

    public DeviceLoadException() {
        super("device implementation could not be loaded");
    }
}
