/*
 * Pairs KeyTonePolicy with the single-byte codes 0, 1 and 2 through TypeCodecBase.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyTonePolicy;

public class CancelKeyMapping extends TypeCodecBase {
    public CancelKeyMapping() {
        super(KeyTonePolicy.class, new byte[][]{{0}, {1}, {2}});
    }
}
