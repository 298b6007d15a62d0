/*
 * Receives security events on the thread of PosSecurityEventHandler's looper, each call naming the
 * manager as its source; the handler gives every listener its own try block, so one throwing
 * listener does not stop the rest.
 */
package com.pos.sdk.security;

public interface PosSecurityCallback {

    void onKeyboardInput(PosSecurityManager src, int key);

    void onKeyboardShow(PosSecurityManager src, byte[] output, int size);

    void onPedVerifyPin(PosSecurityManager src, int result, byte[] output);

    void onInfo(PosSecurityManager src, int arg1, int arg2);

    void onPedPinBlockRet(PosSecurityManager src, int result, byte[] output);

    void onPedKeyManageRet(PosSecurityManager src, int result);

    void onHwSensorTriggered(PosSecurityManager src, int triggered, byte[] sensorValue, byte[] triggerTime);

    void onHwSelfCheckRet(PosSecurityManager src, int checkType, int ret);

    void onError(PosSecurityManager src, int arg1, int arg2);
}
