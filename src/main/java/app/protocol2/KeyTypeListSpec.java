/*
 * Codec for KeyDerivationScheme with the same five one-byte codes, 0 to 4; WorkingKeyRequest's key
 * type field uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.KeyDerivationScheme;

/**
 * Key type option list codec.
 */
public class KeyTypeListSpec extends TypeCodecBase {

    public KeyTypeListSpec() {
        super(KeyDerivationScheme.class, new byte[][]{
                {0},
                {1},
                {2},
                {3},
                {4}});
    }
}
