/*
 * Codec for KeyDerivationScheme with the five one-byte codes 0 to 4; KeyEncryptRequest's key type
 * field uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.KeyDerivationScheme;

/**
 * Key type selector codec.
 */
public class KeyTypeSpec extends TypeCodecBase {

    public KeyTypeSpec() {
        super(KeyDerivationScheme.class, new byte[][]{
                {0},
                {1},
                {2},
                {3},
                {4}});
    }
}
