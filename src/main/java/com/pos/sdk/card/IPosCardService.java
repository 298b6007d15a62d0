/*
 * Declares the binder contract of the card service, covering callback registration, detection,
 * card listing and info, configuration, APDU and raw data exchange, file and record access, and
 * power, open, close and reset. Every method may throw RemoteException when the call crosses
 * processes. Results come back as int values. Larger outputs go into caller-supplied holders such
 * as PosByteArray, PosCardInfo or a List, which PosCardServiceStub creates empty on the service
 * side and writes back into the reply.
 */
package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

public interface IPosCardService extends IInterface {
    void setCallback(PosCardCallback callback)
            throws RemoteException;

    void removeCallback(PosCardCallback callback)
            throws RemoteException;

    /**
     * A null options Bundle is allowed; the stub marshals it as a zero flag and passes null
     * through.
     */
    int startDetection(int type, Bundle options, IBinder token)
            throws RemoteException;

    int unregisterListener(IBinder token)
            throws RemoteException;

    void selectApp(String appId)
            throws RemoteException;

    String getParameters()
            throws RemoteException;

    /**
     * Fills the given list; across processes the list arrives empty and its contents are returned
     * as a typed list.
     */
    int listCards(List cards)
            throws RemoteException;

    int getCardInfo(int type, PosCardInfo info)
            throws RemoteException;

    int configure(Bundle bundle, int value)
            throws RemoteException;

    int setOptions(int type, Bundle options)
            throws RemoteException;

    int getState()
            throws RemoteException;

    int getCount(Bundle bundle)
            throws RemoteException;

    /**
     * Fills response and status rather than returning them, so the int is the only direct result.
     */
    int exchangeApdu(byte[] apdu, PosByteArray response, PosByteArray status)
            throws RemoteException;

    int transceive(int type, int mode, byte[] input, byte[] response)
            throws RemoteException;

    int readCardData(int type, PosByteArray cardData)
            throws RemoteException;

    int writeCardData(int type, byte[] cardData)
            throws RemoteException;

    int setTimeouts(int timeout1, int timeout2, int timeout3, int timeout4)
            throws RemoteException;

    int getAtr(PosByteArray atr)
            throws RemoteException;

    int getResponse(byte[] input, PosByteArray response)
            throws RemoteException;

    int open(int type, String name, IBinder token)
            throws RemoteException;

    int connect(String name, int value)
            throws RemoteException;

    int powerOn(int type, String name)
            throws RemoteException;

    int powerOff(String name)
            throws RemoteException;

    int selectFile(String name)
            throws RemoteException;

    int close(int type, IBinder token)
            throws RemoteException;

    int readRecord(int type, byte[] input, PosByteArray record)
            throws RemoteException;

    int verifyPin(byte[] pin, PosByteArray response)
            throws RemoteException;

    int updateRecord(byte[] input, PosByteArray response)
            throws RemoteException;

    int writeFile(byte[] input, PosByteArray response)
            throws RemoteException;

    int reset()
            throws RemoteException;
}
