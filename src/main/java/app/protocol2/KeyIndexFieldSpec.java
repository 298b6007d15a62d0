/*
 * Codec for StopBits that registers two one-byte codes, 0x00 and 0x01; KeyRequestMessage uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.StopBits;

/**
 * Key index option codec.
 */
public class KeyIndexFieldSpec extends TypeCodecBase {

    public KeyIndexFieldSpec() {
        super(StopBits.class, new byte[][]{
                {(byte) 0x00},
                {(byte) 0x01}});
    }
}
