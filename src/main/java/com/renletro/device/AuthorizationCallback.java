/*
 * Relays each remote authorization result to the owning manager's handler as message 0 with the
 * result in arg1, so it is handled on that handler's thread.
 */
package com.renletro.device;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.authorize.AuthorizeCallbackStub;

class AuthorizationCallback extends AuthorizeCallbackStub {
    final AuthorizationManager owner;

    AuthorizationCallback(AuthorizationManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResult(int result) throws RemoteException {
        // The manager sets handler in initService; results arriving before then are dropped.
        if (this.owner.handler != null) {
            Message msg = owner.handler.obtainMessage(0);
            msg.arg1 = result;
            this.owner.handler.sendMessage(msg);
        }
    }
}
