/*
 * Bridges bind events to NetWorkControllerClient by writing its package-private service field and
 * notifying its callback, if one is set.
 */
package com.dralero.frame.aidl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class NetWorkServiceConnection implements ServiceConnection {
    final NetWorkControllerClient owner;

    NetWorkServiceConnection(NetWorkControllerClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stub.asInterface wraps the binder, or returns the local object in the same process, as
        // the interface the client's methods call.
        owner.service = INetWorkController.Stub.asInterface(service);
        if (owner.callback != null) {
            owner.callback.onConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // owner.service is cleared before the callback is told.
        owner.service = null;
        if (owner.callback != null) {
            owner.callback.onDisconnected();
        }

    }

}
