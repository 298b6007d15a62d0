/*
 * Builds and checks fixed-layout frames that begin with four 0xAA bytes and then 0x9a 0xa9. Bytes
 * 6-7 form a big-endian length field, and byte 9 distinguishes the frame kinds. Where a checksum
 * is present, it is the XOR of every byte from index 6 up to it, so a valid tail XORs to zero.
 * Builders return new arrays. The parsers return an empty array when a check fails, and the two
 * boolean checks compare the input against a frame they rebuild.
 */
package com.dallavex;

public class FrameCodec {

    /**
     * Accepts only a 1291-byte frame: 10 header bytes, 1280 data bytes and one checksum byte. It
     * returns the 1280 data bytes, or an empty array if any check fails.
     */
    public static byte[] parseData(byte[] frame) {
        byte[] out = new byte[1280];
        byte[] lenField = new byte[2];
        ByteUtils.copy(lenField, 0, frame, 6, 2);
        // The two length bytes are read big-endian through their hex text: 0x05 0x03 gives "0503",
        // which is 1283 (0x503). The second check then needs 1283 - 3 = 1280 = frame.length - 11.
        int declaredLen = Integer.parseInt(ByteUtils.toHex(lenField, 2), 16);
        //数据包对不对
        if (declaredLen != 0x503) {
            return new byte[0];
        }
        //数据len对不对
        if (declaredLen - 3 != frame.length - 11) {
            return new byte[0];
        }
        //验证checksum XOR各字段值是否为0
        byte checksum = 0;
        // The range includes the trailing checksum byte, so a valid frame XORs to zero here.
        for (int i = 6; i < frame.length; i++) {
            checksum ^= frame[i];
        }
        if (checksum != 0) {
            return new byte[0];
        }
        //提取数据位
        ByteUtils.copy(out, 0 , frame ,10 ,1280);

        return out;
    }

    /**
     * Builds an 11-byte frame with length byte 3, byte 8 set to 1, and the ASCII characters '1'
     * and '3' in bytes 9 and 10. No XOR is computed.
     */
    public static byte[] buildQueryFrame() {
        byte[] out = new byte[11];
        out[0] = (byte) 0xAA;
        out[1] = (byte) 0xAA;
        out[2] = (byte) 0xAA;
        out[3] = (byte) 0xAA;
        out[4] = (byte) 0x9a;
        out[5] = (byte) 0xa9;
        out[7] = 0x03;
        out[8] = 0x01;

        out[9] = '1';
        out[10] = '3';

        return out;
    }

    /**
     * Wraps a 36-byte body into a 47-byte frame with byte 9 set to 0x08: header in 0-9, body in
     * 10-45, checksum in 46. Any other body length gives an empty array.
     */
    public static byte[] buildFrame(byte[] body) {
        if (body.length != 36) {
            return new byte[0];
        }
        byte[] head = new byte[10];
        head[0] = (byte) 0xAA;
        head[1] = (byte) 0xAA;
        head[2] = (byte) 0xAA;
        head[3] = (byte) 0xAA;
        head[4] = (byte) 0x9a;
        head[5] = (byte) 0xa9;
        // The character '\'' is 39, which is the body length 36 plus three, the same rule
        // parseData applies to its length field.
        head[7] = '\'';
        head[8] = 0x01;
        head[9] = 0x08;
        byte[] out = new byte[47];
        ByteUtils.copy(out, 0, head, 0, 10);
        ByteUtils.copy(out, 10, body, 0, body.length);
        byte checksum = 0;
        // XORs bytes 6-45, covering the rest of the header and the whole body.
        for (int i = 6; i < (10 + body.length); i++) {
            checksum = (byte) (out[i] ^ checksum);
        }
        out[10 + body.length] = checksum;
        return out;
    }

    /**
     * Reverses buildFrame for frames whose byte 9 is 0x07. The length must be 47, all ten header
     * bytes must match, and byte 46 must equal the XOR of bytes 6-45. Returns the 36 body bytes,
     * or an empty array if a check fails.
     */
    public static byte[] unpackFrame(byte[] frame) {
        byte[] head = new byte[10];
        head[0] = (byte) 0xAA;
        head[1] = (byte) 0xAA;
        head[2] = (byte) 0xAA;
        head[3] = (byte) 0xAA;
        head[4] = (byte) 0x9a;
        head[5] = (byte) 0xa9;
        head[7] = 39;
        head[8] = 0x01;
        head[9] = 0x07;
        byte[] output = new byte[36];
        if (frame.length != 47) {
            return new byte[0];
        }
        //判断包头


        if (ByteUtils.compare(frame, head, 10) != 0) {
            return new byte[0];
        }

        //判断checksum

        byte checksum = 0;
        for (int i = 6; i < frame.length - 1; i++) {
            checksum = (byte) (checksum ^ frame[i]);
        }

        if (frame[frame.length - 1] != checksum) {
            return new byte[0];
        }

        ByteUtils.copy(output, 0, frame, 10, 36);
        return output;
    }

    /**
     * Builds the same 47-byte layout as buildFrame, but with byte 9 set to 0x06.
     */
    public static byte[] buildAltFrame(byte[] p_body) {
        if (p_body.length != 36) {
            return new byte[0];
        }
        byte[] v_head = new byte[10];
        v_head[0] = (byte) 0xAA;
        v_head[1] = (byte) 0xAA;
        v_head[2] = (byte) 0xAA;
        v_head[3] = (byte) 0xAA;
        v_head[4] = (byte) 0x9a;
        v_head[5] = (byte) 0xa9;
        v_head[7] = '\'';
        v_head[8] = 0x01;
        v_head[9] = 0x06;

        byte[] v_out = new byte[47];
        ByteUtils.copy(v_out, 0, v_head, 0, 10);
        ByteUtils.copy(v_out, 10, p_body, 0, p_body.length);

        byte v_checksum = 0;
        for (int i = 6; i < (10 + p_body.length); i++) {
            v_checksum = (byte) (v_out[i] ^ v_checksum);
        }
        v_out[10 + p_body.length] = v_checksum;
        return v_out;
    }

    public static byte[] buildHeartbeatFrame() {
        byte[] out = new byte[11];
        out[0] = (byte) 0xAA;
        out[1] = (byte) 0xAA;
        out[2] = (byte) 0xAA;
        out[3] = (byte) 0xAA;
        out[4] = (byte) 0x9a;
        out[5] = (byte) 0xa9;
        out[7] = 0x03;
        out[9] = 0x15;

        // The checksum is 0x00 ^ 0x03 ^ 0x00 ^ 0x15 = 0x16, stored in byte 10.
        byte checksum = 0;
        for (int i = 6; i < 10; i++) {
            checksum = (byte) (checksum ^ out[i]);
        }

        out[10] = checksum;
        return out;
    }

    /**
     * Returns a 10-byte frame with length byte 2 and no checksum. With p_rev true, bytes 8-9 are
     * 0x00 0x02, the layout isStatusFrame accepts; with false they are 0x01 0x03.
     */
    public static byte[] buildShortFrame(boolean p_rev) {
        byte[] out;
        if (p_rev) {
            out = new byte[10];

            out[0] = (byte) 0xAA;
            out[1] = (byte) 0xAA;
            out[2] = (byte) 0xAA;
            out[3] = (byte) 0xAA;
            out[4] = (byte) 0x9a;
            out[5] = (byte) 0xa9;
            out[7] = 0x02;
            out[9] = 0x02;
        } else {
            out = new byte[10];

            out[0] = (byte) 0xAA;
            out[1] = (byte) 0xAA;
            out[2] = (byte) 0xAA;
            out[3] = (byte) 0xAA;
            out[4] = (byte) 0x9a;
            out[5] = (byte) 0xa9;
            out[7] = 0x02;
            out[8] = 0x01;
            out[9] = 0x03;
        }

        return out;
    }

    /**
     * Builds the same layout as buildQueryFrame, with ASCII '0' and '2' in bytes 9 and 10.
     */
    public static byte[] buildReplyFrame() {
        byte[] out = new byte[11];
        out[0] = (byte) 0xAA;
        out[1] = (byte) 0xAA;
        out[2] = (byte) 0xAA;
        out[3] = (byte) 0xAA;
        out[4] = (byte) 0x9a;
        out[5] = (byte) 0xa9;
        out[7] = 0x03;
        out[8] = 0x01;
        out[9] = '0';
        out[10] = '2';
        return out;
    }

    /**
     * Checks a frame whose first nine bytes are the preamble, a zero, the value 34 and another
     * zero. Its last byte must equal the XOR of bytes 6 up to the byte before it. On success it
     * returns the 32 bytes that start at index 9.
     */
    public static byte[] extractKey(byte[] frame) {
        byte[] head = new byte[9];
        head[0] = (byte) 0xAA;
        head[1] = (byte) 0xAA;
        head[2] = (byte) 0xAA;
        head[3] = (byte) 0xAA;
        head[4] = (byte) 0x9a;
        head[5] = (byte) 0xa9;
        head[7] = 34;

        byte[] output = new byte[32];
        //判断包头
        if (ByteUtils.compare(head, frame, 9) != 0) {
            return new byte[0];
        }
        //判断checksum
        byte checksum = 0;
        for (int i = 6; i < frame.length - 1; i++) {
            checksum = (byte) (checksum ^ frame[i]);
        }

        if (checksum != frame[frame.length - 1]) {
            return new byte[0];
        }

        ByteUtils.copy(output, 0, frame, 9, 32);
        return output;
    }

    /**
     * Rebuilds the expected 11-byte frame with byte 9 set to 0x0c. Its checksum works out to 0x03
     * ^ 0x01 ^ 0x0c = 0x0E.
     */
    public static boolean matchesAckFrame(byte[] frame) {
        byte[] expected = new byte[11];
        expected[0] = (byte) 0xAA;
        expected[1] = (byte) 0xAA;
        expected[2] = (byte) 0xAA;
        expected[3] = (byte) 0xAA;
        expected[4] = (byte) 0x9a;
        expected[5] = (byte) 0xa9;
        expected[7] = 0x03;
        expected[8] = 0x01;
        expected[9] = 0x0c;

        byte checksum = 0;
        for (int i = 6; i < 10; i++) {
            checksum = (byte) (checksum ^ expected[i]);
        }

        expected[10] = checksum;

        // Compares the first ten bytes, then checksum byte 10 on its own. Any bytes after index 10
        // are ignored.
        return ByteUtils.compare(frame, expected, 10) == 0 && frame[10] == expected[10];
    }

    /**
     * Matches the first nine bytes of buildShortFrame(true) and requires the frame's last byte,
     * wherever it falls, to be 0x02. The frame must therefore be non-empty.
     */
    public static boolean isStatusFrame(byte[] frame) {
        byte[] expected = new byte[10];
        expected[0] = (byte) 0xAA;
        expected[1] = (byte) 0xAA;
        expected[2] = (byte) 0xAA;
        expected[3] = (byte) 0xAA;
        expected[4] = (byte) 0x9a;
        expected[5] = (byte) 0xa9;
        expected[7] = 0x02;
        expected[9] = 0x02;
        return ByteUtils.compare(frame, expected, 9) == 0 && frame[frame.length - 1] == expected[9];
    }
}
