/*
 * Sends to a URL with a timeout, optionally with a length.
 */
package com.renletro.reader;

public interface Transmitter {

    void transmitWithLength(String url, int timeout, int length);

    void transmit(String url, int timeout);
}
