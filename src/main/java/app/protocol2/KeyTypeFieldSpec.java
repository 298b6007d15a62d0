/*
 * Codec for KeyDerivationScheme that registers the five one-byte codes 0 to 4; KeyRequestMessage's
 * key type field uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.KeyDerivationScheme;

/**
 * Key type option codec.
 */
public class KeyTypeFieldSpec extends TypeCodecBase {

    public KeyTypeFieldSpec() {
        super(KeyDerivationScheme.class, new byte[][]{
                {0},
                {1},
                {2},
                {3},
                {4}});
    }
}
