/*
 * Codec for CryptoPurpose that registers three one-byte codes, 1, 2 and 3, for KeyLoadRequest's
 * key type.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.CryptoPurpose;

/**
 * Key part option codec.
 */
public class KeyPartSpec extends TypeCodecBase {

    public KeyPartSpec() {
        super(CryptoPurpose.class, new byte[][]{
                {1},
                {2},
                {3}});
    }
}
