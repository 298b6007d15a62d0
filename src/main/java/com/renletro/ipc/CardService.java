package com.renletro.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Remote service of the authorization app that hands out the card map.
 */
public interface CardService extends IInterface {
    Map getCardMap() throws RemoteException;
}
