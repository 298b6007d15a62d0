package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

/**
 * Method order corresponds to the stub's transaction numbering. Bundle, String, IBinder and byte[]
 * arguments may arrive as null.
 */
public interface IPosCardService extends IInterface {
    void setCallback(PosCardCallback b)
            throws RemoteException;

    void removeCallback(PosCardCallback b)
            throws RemoteException;

    int startDetection(int i, Bundle b, IBinder b2)
            throws RemoteException;

    int unregisterListener(IBinder b)
            throws RemoteException;

    void selectApp(String s)
            throws RemoteException;

    String getParameters()
            throws RemoteException;

    /**
     * The list is out-only: it is filled by the implementation and returned after the int result.
     */
    int listCards(List i)
            throws RemoteException;

    int getCardInfo(int i, PosCardInfo b)
            throws RemoteException;

    int configure(Bundle b, int i)
            throws RemoteException;

    int setOptions(int i, Bundle b)
            throws RemoteException;

    int getState()
            throws RemoteException;

    int getCount(Bundle b)
            throws RemoteException;

    /**
     * Both PosByteArray arguments are outputs, written back after the call; the byte array is
     * input only.
     */
    int exchangeApdu(byte[] b, PosByteArray b2, PosByteArray b3)
            throws RemoteException;

    /**
     * Both byte arrays are input only; nothing written into them reaches the caller.
     */
    int transceive(int i, int i2, byte[] b, byte[] b2)
            throws RemoteException;

    int readCardData(int i, PosByteArray b)
            throws RemoteException;

    int writeCardData(int i, byte[] b)
            throws RemoteException;

    int setTimeouts(int i, int i2, int i3, int i4)
            throws RemoteException;

    int getAtr(PosByteArray b)
            throws RemoteException;

    int getResponse(byte[] b, PosByteArray b2)
            throws RemoteException;

    int open(int i, String s, IBinder b)
            throws RemoteException;

    int connect(String s, int i)
            throws RemoteException;

    int powerOn(int i, String s)
            throws RemoteException;

    int powerOff(String s)
            throws RemoteException;

    int selectFile(String s)
            throws RemoteException;

    /**
     * The IBinder may be null when the caller supplies none.
     */
    int close(int i, IBinder b)
            throws RemoteException;

    int readRecord(int i, byte[] b, PosByteArray b2)
            throws RemoteException;

    int verifyPin(byte[] b, PosByteArray b2)
            throws RemoteException;

    int updateRecord(byte[] b, PosByteArray b2)
            throws RemoteException;

    int writeFile(byte[] b, PosByteArray b2)
            throws RemoteException;

    int reset()
            throws RemoteException;
}
