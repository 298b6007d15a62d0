/*
 * Codec for ReadMode that registers two one-byte codes, 0 and 1, with TypeCodecBase.
 */
package app.protocol2;

import codec.TypeCodecBase;
import serial.ReadMode;

/**
 * Read mode type codec.
 */
public class KeyCheckSpec extends TypeCodecBase {

    public KeyCheckSpec() {
        super(ReadMode.class, new byte[][]{
                {(byte) 0},
                {(byte) 1}});
    }
}
