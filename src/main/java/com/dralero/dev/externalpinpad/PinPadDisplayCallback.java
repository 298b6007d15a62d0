/*
 * Callback given to ExternalPinPad.startDisplay, receiving title and message text or an int status
 * with a message.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface PinPadDisplayCallback extends IInterface {

    void showText(String title, String message) throws RemoteException;

    void showStatus(int status, String message) throws RemoteException;
}
