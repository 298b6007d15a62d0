package com.renletro.subservice1;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface SubService13 extends IInterface {
    /** Powers the card slot on; true when a card answers. */
    boolean open() throws RemoteException;

    /** Sends an APDU to the card and returns its answer. */
    byte[] transmit(byte[] apdu) throws RemoteException;

    /** Powers the card slot off. */
    void close() throws RemoteException;
}
