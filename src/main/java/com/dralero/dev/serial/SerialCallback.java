/*
 * Receives each block of bytes read from an open serial port.
 */
package com.dralero.dev.serial;

public interface SerialCallback {
    void onDataReceived(byte[] data);
}
