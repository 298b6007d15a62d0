/*
 * Interface that maps byte arrays through process, plus a separate finish call.
 */
package com.renletro.idcard;

public interface ByteProcessor {
    byte[] process(byte[] input);

    void finish();
}
