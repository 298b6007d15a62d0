/*
 * Pairs KeyToneCondition with the single-byte codes 0, 1 and 2 through TypeCodecBase.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyToneCondition;

public class BackspaceKeyMapping extends TypeCodecBase {
    public BackspaceKeyMapping() {
        super(KeyToneCondition.class, new byte[][]{{0}, {1}, {2}});
    }
}
