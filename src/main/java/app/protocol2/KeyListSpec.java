/*
 * Codec for MacAlgorithm that registers thirteen one-byte codes in three groups, 0 to 4, 16 to 19
 * and 32 to 35; KeyEncryptRequest uses it.
 */
package app.protocol2;

import codec.TypeCodecBase;
import crypto2.MacAlgorithm;

/**
 * MAC/key algorithm option codec.
 */
public class KeyListSpec extends TypeCodecBase {

    public KeyListSpec() {
        super(MacAlgorithm.class, new byte[][]{
                {0},
                {1},
                {2},
                {3},
                {4},
                {16},
                {17},
                {18},
                {19},
                {32},
                {33},
                {34},
                {35}});
    }
}
