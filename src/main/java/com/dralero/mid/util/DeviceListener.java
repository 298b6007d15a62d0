package com.dralero.mid.util;

/**
 * Listener of CardTerminal2 device events.
 */
public interface DeviceListener {
}
