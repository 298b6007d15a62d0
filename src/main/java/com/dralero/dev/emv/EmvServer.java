package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The EMV device service: hands out the binders of its EMV core, card and terminal services.
 */
public interface EmvServer extends IInterface {
    IBinder getCardService() throws RemoteException;

    IBinder getCoreService() throws RemoteException;

    IBinder getTerminalService() throws RemoteException;
}
