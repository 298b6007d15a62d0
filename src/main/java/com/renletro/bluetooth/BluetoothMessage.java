package com.renletro.bluetooth;

import com.renletro.apdu.Apdu;

import java.io.IOException;

/**
 * A raw message to or from a Bluetooth reader: the body is sent as it is, and a received body
 * (one reader frame) is also parsed as an Apdu.
 */
public class BluetoothMessage extends Apdu {
    private byte[] body;

    /** Takes bytes to send as they are. */
    public void load(byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("no data");
        }
        body = data;
    }

    @Override
    public Apdu parse(byte[] frame) throws IOException {
        body = frame;
        return super.parse(frame);
    }

    public byte[] getBody() {
        return body;
    }

    /** The data of the received frame. */
    public byte[] getContent() {
        return getData();
    }
}
