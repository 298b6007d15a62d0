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
    private static void writeBundle(Parcel data, Bundle b) {
        if (b != null) {
            data.writeInt(1);
            b.writeToParcel(data, 0);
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
    public void setCallback(PosCardCallback b) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(b != null ? b.asBinder() : null);
        voidCall(0, data);
    }

    @Override
    public void removeCallback(PosCardCallback b) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(b != null ? b.asBinder() : null);
        voidCall(1, data);
    }

    @Override
    public int startDetection(int i, Bundle b, IBinder b2) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        writeBundle(data, b);
        data.writeStrongBinder(b2);
        return intCall(2, data);
    }

    @Override
    public int unregisterListener(IBinder b) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(b);
        return intCall(3, data);
    }

    @Override
    public void selectApp(String s) throws RemoteException {
        Parcel data = begin();
        data.writeString(s);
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
    public int getCardInfo(int i, PosCardInfo b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        Parcel reply = transact(7, data);
        try {
            int result = reply.readInt();
            if (reply.readInt() != 0 && b != null) {
                b.readFromParcel(reply);
            }
            return result;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int configure(Bundle b, int i) throws RemoteException {
        Parcel data = begin();
        writeBundle(data, b);
        data.writeInt(i);
        return intCall(8, data);
    }

    @Override
    public int setOptions(int i, Bundle b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        writeBundle(data, b);
        return intCall(9, data);
    }

    @Override
    public int getState() throws RemoteException {
        return intCall(10, begin());
    }

    @Override
    public int getCount(Bundle b) throws RemoteException {
        Parcel data = begin();
        writeBundle(data, b);
        return intCall(11, data);
    }

    @Override
    public int exchangeApdu(byte[] b, PosByteArray b2, PosByteArray b3) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(b);
        return outCall(12, data, b2, b3);
    }

    @Override
    public int transceive(int i, int i2, byte[] b, byte[] b2) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeInt(i2);
        data.writeByteArray(b);
        data.writeByteArray(b2);
        return intCall(13, data);
    }

    @Override
    public int readCardData(int i, PosByteArray b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        return outCall(14, data, b);
    }

    @Override
    public int writeCardData(int i, byte[] b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeByteArray(b);
        return intCall(15, data);
    }

    @Override
    public int setTimeouts(int i, int i2, int i3, int i4) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        data.writeInt(i4);
        return intCall(16, data);
    }

    @Override
    public int getAtr(PosByteArray b) throws RemoteException {
        return outCall(17, begin(), b);
    }

    @Override
    public int getResponse(byte[] b, PosByteArray b2) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(b);
        return outCall(18, data, b2);
    }

    @Override
    public int open(int i, String s, IBinder b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeString(s);
        data.writeStrongBinder(b);
        return intCall(19, data);
    }

    @Override
    public int connect(String s, int i) throws RemoteException {
        Parcel data = begin();
        data.writeString(s);
        data.writeInt(i);
        return intCall(20, data);
    }

    @Override
    public int powerOn(int i, String s) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeString(s);
        return intCall(21, data);
    }

    @Override
    public int powerOff(String s) throws RemoteException {
        Parcel data = begin();
        data.writeString(s);
        return intCall(22, data);
    }

    @Override
    public int selectFile(String s) throws RemoteException {
        Parcel data = begin();
        data.writeString(s);
        return intCall(23, data);
    }

    @Override
    public int close(int i, IBinder b) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeStrongBinder(b);
        return intCall(24, data);
    }

    @Override
    public int readRecord(int i, byte[] b, PosByteArray b2) throws RemoteException {
        Parcel data = begin();
        data.writeInt(i);
        data.writeByteArray(b);
        return outCall(25, data, b2);
    }

    @Override
    public int verifyPin(byte[] b, PosByteArray b2) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(b);
        return outCall(26, data, b2);
    }

    @Override
    public int updateRecord(byte[] b, PosByteArray b2) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(b);
        return outCall(27, data, b2);
    }

    @Override
    public int writeFile(byte[] b, PosByteArray b2) throws RemoteException {
        Parcel data = begin();
        data.writeByteArray(b);
        return outCall(28, data, b2);
    }

    @Override
    public int reset() throws RemoteException {
        return intCall(29, begin());
    }
}
