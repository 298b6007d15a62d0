package com.newland.me;

/**
 * Connection state of the device controller.
 */
public enum DeviceState {
    NOT_INIT, CONNECTING, CONNECTED, DISCONNECTING, DISCONNCECTED
}
