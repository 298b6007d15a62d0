/*
 * Turns remote business-invoke callbacks into messages on the owning manager's handler: onResponse
 * becomes code 0 and onFinished code 1, each with its arguments packed in an Object array. Calls
 * that arrive before the owner has created its handler are dropped.
 */
package com.renletro.device;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.bizinvoke.BizInvokeCallbackStub;

class InvokerCallback extends BizInvokeCallbackStub {
    final BizInvokerManager owner;

    InvokerCallback(BizInvokerManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResponse(String succ, String error, byte[] data) throws RemoteException {
        if (this.owner.handler != null) {
            Message msg = this.owner.handler.obtainMessage(0);
            msg.obj = new Object[] { succ, error, data };
            this.owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFinished(boolean succ, String error) throws RemoteException {
        if (this.owner.handler != null) {
            Message msg = this.owner.handler.obtainMessage(1);
            // The flag is boxed because the array holds only objects; handleMessage unboxes it.
            msg.obj = new Object[] { Boolean.valueOf(succ), error };
            this.owner.handler.sendMessage(msg);
        }
    }
}
