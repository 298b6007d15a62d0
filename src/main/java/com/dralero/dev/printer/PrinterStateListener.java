/*
 * Callback for print jobs, called when a job starts and on each state change.
 */
package com.dralero.dev.printer;

import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterStateListener extends IInterface {

    public void onStarted() throws RemoteException;

    public void onStateChanged(int state, String param) throws RemoteException;

}
