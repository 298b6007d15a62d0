/*
 * Turns incoming binder callbacks into Messages for PosSecurityEventHandler, using what codes 1 to
 * 9 that match its switch. Ints go in arg1 and arg2, a single array in obj, and the two sensor
 * arrays in a Bundle; when the manager has no eventHandler the event is dropped.
 */
package com.pos.sdk.security;

import android.os.Bundle;

// Forwards binder callbacks to the manager's event handler thread.
class SecurityListenerRelay extends SecurityListenerStub {
    /**
     * Read on every callback, so the current eventHandler is used each time rather than one
     * captured at construction.
     */
    final PosSecurityManager manager;

    SecurityListenerRelay(PosSecurityManager p) {
        this.manager = p;
    }

    @Override
    public void onInfo(int arg1, int arg2) {
        // A null handler means nothing can receive the event, so it is discarded without notice.
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(1, arg1, arg2));
        }
    }

    @Override
    public void onError(int arg1, int arg2) {
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(2, arg1, arg2));
        }
    }

    @Override
    public void onKeyboardShow(byte[] output, int size) {
        if (manager.eventHandler != null) {
            // size goes in arg1, arg2 is 0, and the array rides in obj without being copied.
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(3, size, 0, output));
        }
    }

    @Override
    public void onKeyboardInput(int key) {
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(4, key, 0));
        }
    }

    @Override
    public void onPedPinBlockRet(int result, byte[] pinBlock) {
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(5, result, 0, pinBlock));
        }
    }

    @Override
    public void onPedVerifyPin(int result, byte[] output) {
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(6, result, 0, output));
        }
    }

    @Override
    public void onHwSelfCheckRet(int CheckType, int ret) {
        if (manager.eventHandler != null) {
            // checkType in arg1 and ret in arg2; the handler passes both back in that order.
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(7, CheckType, ret));
        }
    }

    @Override
    public void onHwSensorTriggered(int voltageFlag, byte[] counter, byte[] TimeStamp) {
        if (manager.eventHandler != null) {
            // A Message has one obj slot, so the two arrays are packed into a Bundle under keys
            // the handler reads back.
            Bundle bundle = new Bundle();
            bundle.putByteArray("sensorValue", counter);
            bundle.putByteArray("triggerTime", TimeStamp);

            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(8, voltageFlag, 0, bundle));
        }
    }



    @Override
    public void onPedKeyManageRet(int type) {
        if (manager.eventHandler != null) {
            manager.eventHandler.sendMessage(manager.eventHandler.obtainMessage(9, type, 0));
        }
    }
}
