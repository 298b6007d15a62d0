/*
 * Receives PIN entry progress, the resulting PIN block, a cancel, or a failure code and message.
 */
package com.dralero.dev.pinpad;

public interface PinInputCallback {
    void onCancel();

    void onFailed(int code, String message);

    void onPinBlock(byte[] pinBlock);

    void updateMask(int length);
}
