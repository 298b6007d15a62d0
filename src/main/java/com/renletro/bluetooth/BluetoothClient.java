package com.renletro.bluetooth;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Raw exchange with a Bluetooth reader over its socket streams: a message body goes out as it
 * is, and one reader frame (2 flag bytes, 2-byte length low byte first, that many bytes and a
 * status byte) comes back.
 */
public class BluetoothClient {
    private final DataInputStream in;
    private final DataOutputStream out;
    private volatile boolean running = true;

    private BluetoothClient(DataInputStream in, DataOutputStream out) {
        this.in = in;
        this.out = out;
    }

    public static BluetoothClient create(DataInputStream in, DataOutputStream out) {
        return new BluetoothClient(in, out);
    }

    public void send(BluetoothMessage message) throws IOException {
        if (!running || out == null) {
            throw new IOException("client stopped");
        }
        out.write(message.getBody());
        out.flush();
    }

    public BluetoothMessage receive() throws IOException {
        if (!running || in == null) {
            throw new IOException("client stopped");
        }
        byte[] head = new byte[4];
        in.readFully(head);
        int len = (head[2] & 0xFF) | ((head[3] & 0xFF) << 8);
        byte[] rest = new byte[len + 1];
        in.readFully(rest);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        frame.write(rest);
        BluetoothMessage message = new BluetoothMessage();
        message.parse(frame.toByteArray());
        return message;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
