/*
 * Codec for CryptoOperation with the same twelve one-byte codes as PinKeySpec (0x01-0x04,
 * 0x11-0x14 and 0x21-0x24) in the same order; PinEncryptRequest uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.CryptoOperation;

/**
 * Alternate PIN key type codec.
 */
public class PinKeySpecAlt extends TypeCodecBase {

    public PinKeySpecAlt() {
        super(CryptoOperation.class, new byte[][]{
                {(byte) 0x01},
                {(byte) 0x02},
                {(byte) 0x03},
                {(byte) 0x04},
                {(byte) 0x11},
                {(byte) 0x12},
                {(byte) 0x13},
                {(byte) 0x14},
                {(byte) 0x21},
                {(byte) 0x22},
                {(byte) 0x23},
                {(byte) 0x24}});
    }
}
