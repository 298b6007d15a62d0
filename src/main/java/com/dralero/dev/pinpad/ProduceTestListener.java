/*
 * Plain listener for production test events, with no binder types; ProduceTestCallbackBridge
 * forwards to it.
 */
package com.dralero.dev.pinpad;

public interface ProduceTestListener {
    void onFailed(int code, String message);

    void onMessage(String message);

    void onSuccess();
}
