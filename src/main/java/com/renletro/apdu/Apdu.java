package com.renletro.apdu;

import java.io.IOException;

/**
 * One frame of the reader protocol: two flag bytes, the length of command, parameter and data
 * (2 bytes, low byte first), the command, the parameter, the data and one trailing status byte.
 * The whole frame is length + 5 bytes. Requests carry their check code in the trailing byte,
 * replies carry the status there (0 = success).
 */
public class Apdu {
    protected byte[] flag = new byte[2];
    protected byte command;
    protected byte param;
    protected byte[] data = new byte[0];
    protected byte status;

    public Apdu withService(byte command) { this.command = command; return this; }
    public Apdu setCommand(byte command) { return withService(command); }
    public Apdu withCommand(byte command) { return withService(command); }
    public byte getCommand() { return command; }

    public Apdu withTarget(byte param) { this.param = param; return this; }
    public Apdu setParam(byte param) { return withTarget(param); }
    public Apdu setParameter(byte param) { return withTarget(param); }
    public Apdu withParam(byte param) { return withTarget(param); }
    public byte getParam() { return param; }

    public Apdu withFlag(byte[] flag) {
        this.flag = new byte[] {flag[0], flag[1]};
        return this;
    }
    public Apdu setFlag(byte mode) { this.flag[0] = mode; return this; }
    public int getMode() { return flag[0]; }
    /** True when the second flag byte marks a MessageBuffer (JSON body). */
    public boolean isMessage() { return flag[1] == 1; }

    public Apdu withChecksum(byte status) { this.status = status; return this; }
    public Apdu setLength(byte status) { return withChecksum(status); }
    public Apdu setCheckCode(byte status) { return withChecksum(status); }
    public byte getStatus() { return status; }
    public Integer getResultCode() { return (int) status; }
    public int getResponseCode() { return status; }

    public Apdu withPayload(byte[] data) { this.data = data == null ? new byte[0] : data; return this; }
    public Apdu setData(byte[] data) { return withPayload(data); }
    public byte[] getPayload() { return data; }
    public byte[] getData() { return data; }

    public byte[] toBytes() {
        int len = data.length + 2;
        byte[] out = new byte[len + 5];
        out[0] = flag[0];
        out[1] = flag[1];
        out[2] = (byte) len;
        out[3] = (byte) (len >> 8);
        out[4] = command;
        out[5] = param;
        System.arraycopy(data, 0, out, 6, data.length);
        out[out.length - 1] = status;
        return out;
    }
    public byte[] getBytes() { return toBytes(); }

    /** Reads a whole frame; throws when it is shorter than its length field says. */
    public Apdu parse(byte[] frame) throws IOException {
        if (frame == null || frame.length < 7) {
            throw new IOException("frame too short");
        }
        int len = (frame[2] & 0xFF) | ((frame[3] & 0xFF) << 8);
        if (len < 2 || frame.length < len + 5) {
            throw new IOException("frame length: " + len);
        }
        flag = new byte[] {frame[0], frame[1]};
        command = frame[4];
        param = frame[5];
        data = new byte[len - 2];
        System.arraycopy(frame, 6, data, 0, data.length);
        status = frame[len + 4];
        return this;
    }

    /** parse() under the name the USB and OTG readers use. */
    public Apdu setBytes(byte[] frame) throws IOException {
        return parse(frame);
    }
}
