package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

/**
 * Client side of IPosCardService for a service binder from another process. Each call writes its
 * arguments in the order PosCardServiceStub reads them, under the stub's transaction number.
 */
class PosCardServiceProxy implements IPosCardService {
    private static final String DESCRIPTOR = "IPosCardService";
    private final IBinder mRemote;

    PosCardServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    /** Writes the nullable-Bundle marker and the Bundle, as the stub reads it. */
    private static void writeBundle(Parcel data, Bundle bundle) {
        if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    /** Sends data under the n-th transaction code, checks the reply header and returns the reply. */
    private Parcel transact(int n, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            mRemote.transact(IBinder.FIRST_CALL_TRANSACTION + n, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private static Parcel begin() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private int intCall(int n, Parcel data) throws RemoteException {
        Parcel reply = transact(n, data);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    /** Reads the int result, then one marked out value per array given. */
    private int outCall(int n, Parcel data, PosByteArray... outs) throws RemoteException {
        Parcel reply = transact(n, data);
        try {
            int result = reply.readInt();
            for (PosByteArray out : outs) {
                if (reply.readInt() != 0 && out != null) {
                    out.readFromParcel(reply);
                }
            }
            return result;
        } finally {
            reply.recycle();
        }
    }

    private void voidCall(int n, Parcel data) throws RemoteException {
        transact(n, data).recycle();
    }

    @Override
    public void setCallback(PosCardCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        voidCall(0, data);
    }

    @Override
    public void removeCallback(PosCardCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        voidCall(1, data);
    }

    @Override
    public int startDetection(int type, Bundle options, IBinder token) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        writeBundle(data, options);
        data.writeStrongBinder(token);
        return intCall(2, data);
    }

    @Override
    public int unregisterListener(IBinder token) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(token);
        return intCall(3, data);
    }

    @Override
    public void selectApp(String appId) throws RemoteException {
        Parcel data = begin();
        data.writeString(appId);
        voidCall(4, data);
    }

    @Override
    public String getParameters() throws RemoteException {
        Parcel reply = transact(5, begin());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int listCards(List cards) throws RemoteException {
        Parcel reply = transact(6, begin());
        try {
            int result = reply.readInt();
            reply.readTypedList(cards, PosCardInfo.CREATOR);
            return result;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getCardInfo(int type, PosCardInfo info) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        Parcel reply = transact(7, data);
        try {
            int result = reply.readInt();
            if (reply.readInt() != 0 && info != null) {
                info.readFromParcel(reply);
            }
            return result;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int configure(Bundle bundle, int value) throws RemoteException {
        Parcel data = begin();
        writeBundle(data, bundle);
        data.writeInt(value);
        return intCall(8, data);
    }

    @Override
    public int setOptions(int type, Bundle options) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        writeBundle(data, options);
        return intCall(9, data);
    }

    @Override
    public int getState() throws RemoteException {
        return intCall(10, begin());
    }

    @Override
    public int getCount(Bundle bundle) throws RemoteException {
        Parcel data = begin();
        writeBundle(data, bundle);
        return intCall(11, data);
    }

    @Override
    public int exchangeApdu(byte[] apdu, PosByteArray response, PosByteArray status) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(apdu);
        return outCall(12, data, response, status);
    }

    @Override
    public int transceive(int type, int mode, byte[] input, byte[] response) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeInt(mode);
        data.writeByteArray(input);
        data.writeByteArray(response);
        return intCall(13, data);
    }

    @Override
    public int readCardData(int type, PosByteArray cardData) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        return outCall(14, data, cardData);
    }

    @Override
    public int writeCardData(int type, byte[] cardData) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeByteArray(cardData);
        return intCall(15, data);
    }

    @Override
    public int setTimeouts(int timeout1, int timeout2, int timeout3, int timeout4) throws RemoteException {
        Parcel data = begin();
        data.writeInt(timeout1);
        data.writeInt(timeout2);
        data.writeInt(timeout3);
        data.writeInt(timeout4);
        return intCall(16, data);
    }

    @Override
    public int getAtr(PosByteArray atr) throws RemoteException {
        return outCall(17, begin(), atr);
    }

    @Override
    public int getResponse(byte[] input, PosByteArray response) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(input);
        return outCall(18, data, response);
    }

    @Override
    public int open(int type, String name, IBinder token) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeString(name);
        data.writeStrongBinder(token);
        return intCall(19, data);
    }

    @Override
    public int connect(String name, int value) throws RemoteException {
        Parcel data = begin();
        data.writeString(name);
        data.writeInt(value);
        return intCall(20, data);
    }

    @Override
    public int powerOn(int type, String name) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeString(name);
        return intCall(21, data);
    }

    @Override
    public int powerOff(String name) throws RemoteException {
        Parcel data = begin();
        data.writeString(name);
        return intCall(22, data);
    }

    @Override
    public int selectFile(String name) throws RemoteException {
        Parcel data = begin();
        data.writeString(name);
        return intCall(23, data);
    }

    @Override
    public int close(int type, IBinder token) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeStrongBinder(token);
        return intCall(24, data);
    }

    @Override
    public int readRecord(int type, byte[] input, PosByteArray record) throws RemoteException {
        Parcel data = begin();
        data.writeInt(type);
        data.writeByteArray(input);
        return outCall(25, data, record);
    }

    @Override
    public int verifyPin(byte[] pin, PosByteArray response) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(pin);
        return outCall(26, data, response);
    }

    @Override
    public int updateRecord(byte[] input, PosByteArray response) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(input);
        return outCall(27, data, response);
    }

    @Override
    public int writeFile(byte[] input, PosByteArray response) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(input);
        return outCall(28, data, response);
    }

    @Override
    public int reset() throws RemoteException {
        return intCall(29, begin());
    }
}
