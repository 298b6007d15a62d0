package com.newland.mtypex.protocol;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * One frame on the wire between the SDK and the terminal:
 * <pre>
 * STX(0x02) | LEN(2) | SERIAL(2) | TYPE(1) | CODE(2) | BODY | ETX(0x03) | LRC(1)
 * </pre>
 * LEN counts SERIAL, TYPE, CODE and BODY; numbers are big-endian; LRC is the XOR of every byte
 * from LEN through ETX. TYPE tells a request from the device's final response, a progress frame
 * sent while the request still runs, and an error (BODY = two-byte signed code, then GBK text).
 */
public final class Frame {

    public static final int STX = 0x02;
    public static final int ETX = 0x03;

    public static final int REQUEST = 0x00;
    public static final int RESPONSE = 0x01;
    public static final int PROGRESS = 0x02;
    public static final int ERROR = 0x03;

    public final int serial;
    public final int type;
    public final byte[] code;
    public final byte[] body;

    public Frame(int serial, int type, byte[] code, byte[] body) {
        if (code.length != 2) {
            throw new IllegalArgumentException("command code must be 2 bytes");
        }
        this.serial = serial;
        this.type = type;
        this.code = code;
        this.body = body;
    }

    public byte[] toBytes() {
        int len = 5 + body.length;
        if (len > 0xFFFF) {
            throw new IllegalArgumentException("frame body too long:" + body.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(len + 6);
        out.write(STX);
        out.write(len >>> 8);
        out.write(len);
        out.write(serial >>> 8);
        out.write(serial);
        out.write(type);
        out.write(code, 0, 2);
        out.write(body, 0, body.length);
        out.write(ETX);
        byte[] bytes = out.toByteArray();
        out.write(lrc(bytes, 1, bytes.length));
        return out.toByteArray();
    }

    static int lrc(byte[] data, int from, int to) {
        int x = 0;
        for (int i = from; i < to; i++) {
            x ^= data[i];
        }
        return x & 0xff;
    }

    /** Reads one frame; an end of stream before a frame starts gives null. */
    public static Frame read(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            return null;
        }
        if (b != STX) {
            throw new IOException("frame does not start with STX: " + Integer.toHexString(b));
        }
        byte[] lenBytes = readFully(in, 2);
        int len = ((lenBytes[0] & 0xff) << 8) | (lenBytes[1] & 0xff);
        if (len < 5) {
            throw new IOException("frame length too short:" + len);
        }
        byte[] content = readFully(in, len + 2);
        if ((content[len] & 0xff) != ETX) {
            throw new IOException("frame does not end with ETX");
        }
        byte[] all = new byte[2 + len + 1];
        System.arraycopy(lenBytes, 0, all, 0, 2);
        System.arraycopy(content, 0, all, 2, len + 1);
        if (lrc(all, 0, all.length) != (content[len + 1] & 0xff)) {
            throw new IOException("frame checksum mismatch");
        }
        int serial = ((content[0] & 0xff) << 8) | (content[1] & 0xff);
        byte[] code = {content[3], content[4]};
        byte[] body = new byte[len - 5];
        System.arraycopy(content, 5, body, 0, body.length);
        return new Frame(serial, content[2] & 0xff, code, body);
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) {
                throw new EOFException("stream ended inside a frame");
            }
            off += r;
        }
        return buf;
    }

    /** Body of an ERROR frame. */
    public static byte[] errorBody(int errorCode, String message) {
        byte[] text = message.getBytes(java.nio.charset.Charset.forName("GBK"));
        byte[] body = new byte[2 + text.length];
        body[0] = (byte) (errorCode >>> 8);
        body[1] = (byte) errorCode;
        System.arraycopy(text, 0, body, 2, text.length);
        return body;
    }

    public int errorCode() {
        return (short) (((body[0] & 0xff) << 8) | (body[1] & 0xff));
    }

    public String errorMessage() {
        return new String(body, 2, body.length - 2, java.nio.charset.Charset.forName("GBK"));
    }
}
