// Stand-in for the terminal's LCD manager (a device implementation that is not part of this
// source); DeviceFactory.getLcdManager hands it out. It keeps only the connection state.
package com.dralero.mid.imp.socketimp;

import android.content.Context;

import device.Session;

public class LcdManagerImp implements Session {
    private static LcdManagerImp instance;
    private boolean connected;

    private LcdManagerImp() {
    }

    public static synchronized LcdManagerImp getInstance(Context context) {
        if (instance == null) {
            instance = new LcdManagerImp();
        }
        return instance;
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
