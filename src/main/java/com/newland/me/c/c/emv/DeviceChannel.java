package com.newland.me.c.c.emv;

/**
 * Device channel with basic read/write methods and query/command methods.
 */
public interface DeviceChannel {

    /**
     * Declares the channel operations only; each implementation defines its keys, timeouts and
     * return codes.
     */
    String getName();

    String getVersion();

    int getValue(int key);

    int getStatus(int sec);

    int readInto(byte[] outdata, int len);

    boolean isReady();

    int writeFrom(byte[] buffer, int timeout);

    int sendCommand(int command, int timeout);

    int getCount();
}
