/*
 * Callbacks receiving card-detection results and info or error codes from a reporting manager.
 */
package com.pos.sdk.emvcore;

public interface EmvCoreListener {
    void onCardDetected(EmvCoreManager manager, int result);
    void onInfo(EmvCoreManager manager, int info, int status);
    void onError(EmvCoreManager manager, int error, int status);
}
