/*
 * Binder interface for a remote barcode scanner, offering a blocking scan and a stop.
 */
package com.dralero.dev.barcode;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface BarCodeInterface extends IInterface {

    void stop() throws RemoteException;

    BinderRet scan() throws RemoteException;

}
