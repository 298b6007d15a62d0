/*
 * Builds and checks signed byte frames for the wire using KeyedDigest. A frame is 0xA0, a 2-byte
 * little-endian length, a payload and 0xB0; packAuthRequest puts a digest in it, pack wraps the
 * signed output of packDataRequest, and unpack validates such a frame and extracts its body.
 */
package com.renletro.packet;

public class FrameCodec {
    public static int packAuthRequest(byte[] data, short size, byte[] result, short[] ret,    int res) {
        KeyedDigest signer = new KeyedDigest();
        byte[] digest = signer.digest(data, "YOUR_SECRET_KEY".getBytes());

        // One marker byte, two length bytes, the digest and one end byte: e.g. a 20-byte digest
        // gives len 24, with 0xB0 at index 23. Unlike pack, this length counts the markers too.
        int len = digest.length + 4;

        byte[] retlen = intToBytes(len, false);

        result[0] = (byte)0xA0;

        // Takes the first two bytes of the little-endian form, so only len values up to 65535
        // survive.
        System.arraycopy(retlen, 0, result, 1, 2);

        System.arraycopy(digest, 0, result, 3, digest.length);
        
        result[len - 1] = (byte)0xB0;

        ret[0] = (short)len;

        return 0;

    }

    public static void setAuthType(byte type) {}

    public static void setAuthKey(byte[] key) {}

    public static int packAuthRequestCompat(byte[] data, short size, byte[] result, short[] ret,   int res) {
        return packAuthRequest(data, size, result, ret, res);
    }

    public static void setSessionType(byte type) {}

    public static void setSessionKey(byte[] key) {}

    public static byte[] intToBytes(int value, boolean bigEndian) {
        byte[] bytes = new byte[4];
        
        // Shift counts are negative; Java masks them to 24, 16, 8 and 0.
        int shift = 0;
        // Each pass takes the next byte from the most significant down; bigEndian stores it from
        // index 0, otherwise from index 3. Example: 258 little-endian gives {2, 1, 0, 0}.
        for (int i = 0; i < 4; i++) {
            shift -= 8;
            
            if (bigEndian) {
                bytes[i] = (byte) (value >>> shift);
            } else {
                bytes[3 - i] = (byte) (value >>> shift);
            }
        }
        return bytes;
    }
    
    public static int packDataRequest(byte[] data, short size, byte[] result, short[] ret ,  int res) {
        KeyedDigest signer = new KeyedDigest();
        
        byte[] signed = signer.sign(data, "YOUR_SECRET_KEY".getBytes());

        // result must hold the whole signed output from index 0, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(signed, 0, result, 0, signed.length);
        
        ret[0] = (short)signed.length;
        
        return 0;
    }

    public static void setDataType(byte type) {}

    public static void setDataKey(byte[] key) {}

    public static int packDataRequestCompat(byte[] data, short size, byte[] result, short[] ret,  int res) {
        return packDataRequest(data, size, result, ret, res);
    }

    public static void setChannelType(byte type) {}

    public static void setAuthKeyCompat(byte[] key) {
        setAuthKey(key);
    }

    public static void setChannel(byte channel) {}

    public static void setDataKeyCompat(byte[] key) {
        setDataKey(key);
    }

    public static void setDataTypeCompat(byte type) {
        setDataType(type);
    }

    public static void setChannelCompat(byte channel) {
        setChannel(channel);
    }

    /**
     * Frames size bytes of data for the wire: 0xA0, the 2-byte length (low byte first, counting
     * itself and the signed body), the body signed by packDataRequest, then 0xB0. ret[0] gets the
     * frame length; returns -1 when result is too small, else 0.
     */
    public static int pack(byte[] data, short size, byte[] result, short[] ret, int res) {
        byte[] body = new byte[size];
        // Copies only the first size bytes, so data may be longer than size.
        System.arraycopy(data, 0, body, 0, size);
        byte[] signed = new byte[size + KeyedDigest.LENGTH];
        short[] signedLen = new short[1];
        packDataRequest(body, size, signed, signedLen, res);
        // len counts the two length bytes and the signed body; e.g. a 40-byte signed body gives
        // len 42, a 44-byte frame and 0xB0 at index 43.
        int len = signedLen[0] + 2;
        // Checked before any write, so result is left untouched on -1.
        if (result.length < len + 2) {
            return -1;
        }
        result[0] = (byte) 0xA0;
        byte[] retlen = intToBytes(len, false);
        System.arraycopy(retlen, 0, result, 1, 2);
        System.arraycopy(signed, 0, result, 3, signedLen[0]);
        result[len + 1] = (byte) 0xB0;
        // The short cast wraps for frames over 32767 bytes, and the 2-byte field above keeps only
        // the low 16 bits of len.
        ret[0] = (short) (len + 2);
        return 0;
    }

    /**
     * Undoes pack: checks the 0xA0/0xB0 marks, the length and the signature and copies the body
     * to result, its length to ret[0]. Returns -1 on a bad frame, -2 on a bad signature, else 0.
     */
    public static int unpack(byte[] frame, short size, byte[] result, short[] ret, int res) {
        // The smallest frame holds the two markers, two length bytes and a signature with an empty
        // body.
        if (size < 4 + KeyedDigest.LENGTH || frame[0] != (byte) 0xA0 || frame[size - 1] != (byte) 0xB0) {
            return -1;
        }
        // Reads the length low byte first, as pack wrote it: bytes 0x2A 0x00 give 42.
        int len = (frame[1] & 0xFF) | ((frame[2] & 0xFF) << 8);
        if (len + 2 != size) {
            return -1;
        }
        int bodyLen = len - 2 - KeyedDigest.LENGTH;
        byte[] body = new byte[bodyLen];
        System.arraycopy(frame, 3, body, 0, bodyLen);
        byte[] expected = new KeyedDigest().sign(body, "YOUR_SECRET_KEY".getBytes());
        // Stops at the first differing byte; result and ret are untouched on -2.
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != frame[3 + i]) {
                return -2;
            }
        }
        System.arraycopy(body, 0, result, 0, bodyLen);
        ret[0] = (short) bodyLen;
        return 0;
    }
}
