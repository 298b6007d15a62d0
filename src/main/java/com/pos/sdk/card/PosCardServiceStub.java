package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import static android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * Server side of IPosCardService. Each incoming call reads its arguments in exactly the order the
 * caller wrote them, runs the abstract method, then writes the reply. Calls from other processes
 * arrive on binder pool threads, so implementations may run concurrently.
 */
public abstract class PosCardServiceStub extends Binder implements IPosCardService {

    /**
     * Interface token. Callers must write this same string first, or enforceInterface throws
     * SecurityException. queryLocalInterface also uses it to find this object in the same process.
     */
    private static final String DESCRIPTOR = "IPosCardService";

    /**
     * Codes are positional from FIRST_CALL_TRANSACTION, and both sides must agree on every number.
     * Inserting or reordering one shifts all later calls; for example, getParameters is
     * FIRST_CALL_TRANSACTION + 5, which is 6.
     */
    private static final int TRANSACTION_t3 = IBinder.FIRST_CALL_TRANSACTION;
    private static final int TRANSACTION_f7 = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int TRANSACTION_B9 = IBinder.FIRST_CALL_TRANSACTION + 2;
    private static final int TRANSACTION_K6 = IBinder.FIRST_CALL_TRANSACTION + 3;
    private static final int TRANSACTION_g0 = IBinder.FIRST_CALL_TRANSACTION + 4;
    private static final int TRANSACTION_getParameters = IBinder.FIRST_CALL_TRANSACTION + 5;
    private static final int TRANSACTION_S9 = IBinder.FIRST_CALL_TRANSACTION + 6;
    private static final int TRANSACTION_L4 = IBinder.FIRST_CALL_TRANSACTION + 7;
    private static final int TRANSACTION_G5 = IBinder.FIRST_CALL_TRANSACTION + 8;
    private static final int TRANSACTION_y2 = IBinder.FIRST_CALL_TRANSACTION + 9;
    private static final int TRANSACTION_a4 = IBinder.FIRST_CALL_TRANSACTION + 10;
    private static final int TRANSACTION_o7 = IBinder.FIRST_CALL_TRANSACTION + 11;
    private static final int TRANSACTION_X9 = IBinder.FIRST_CALL_TRANSACTION + 12;
    private static final int TRANSACTION_T5 = IBinder.FIRST_CALL_TRANSACTION + 13;
    private static final int TRANSACTION_m7 = IBinder.FIRST_CALL_TRANSACTION + 14;
    private static final int TRANSACTION_y3 = IBinder.FIRST_CALL_TRANSACTION + 15;
    private static final int TRANSACTION_J7 = IBinder.FIRST_CALL_TRANSACTION + 16;
    private static final int TRANSACTION_ba = IBinder.FIRST_CALL_TRANSACTION + 17;
    private static final int TRANSACTION_s4 = IBinder.FIRST_CALL_TRANSACTION + 18;
    private static final int TRANSACTION_nb = IBinder.FIRST_CALL_TRANSACTION + 19;
    private static final int TRANSACTION_tb = IBinder.FIRST_CALL_TRANSACTION + 20;
    private static final int TRANSACTION_x8 = IBinder.FIRST_CALL_TRANSACTION + 21;
    private static final int TRANSACTION_kc = IBinder.FIRST_CALL_TRANSACTION + 22;
    private static final int TRANSACTION_a2 = IBinder.FIRST_CALL_TRANSACTION + 23;
    private static final int TRANSACTION_v2 = IBinder.FIRST_CALL_TRANSACTION + 24;
    private static final int TRANSACTION_lc = IBinder.FIRST_CALL_TRANSACTION + 25;
    private static final int TRANSACTION_q6 = IBinder.FIRST_CALL_TRANSACTION + 26;
    private static final int TRANSACTION_U1 = IBinder.FIRST_CALL_TRANSACTION + 27;
    private static final int TRANSACTION_J2 = IBinder.FIRST_CALL_TRANSACTION + 28;
    private static final int TRANSACTION_N3 = IBinder.FIRST_CALL_TRANSACTION + 29;

    /**
     * Construct the stub and attach it to the interface.
     */
    public PosCardServiceStub() {
        // Registers this object under DESCRIPTOR so that a same-process queryLocalInterface
        // returns it directly.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IPosCardService interface,
     * generating a proxy if needed.
     */
    public static IPosCardService asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if ((obj == null)) {
            return null;
        }
        // In the same process the stub itself is returned, so calls become plain Java calls with
        // no parceling.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin != null) && (iin instanceof IPosCardService)) {
            return ((IPosCardService) iin);
        }
        // Otherwise the binder belongs to another process and is wrapped so each call is
        // marshalled.
        return new PosCardServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers descriptor queries, and needs no enforceInterface because no arguments are
            // read.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_t3: {
                // Must come before any other read, because the token is the first item in the
                // parcel.
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                PosCardCallback _arg0_;
                // If the caller sent no binder, the callback passed on is null.
                _arg0_ = PosCardCallbackStub.asInterface(_arg0);
                this.setCallback(_arg0_);
                // Void call: the reply holds only the exception header.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_f7: {
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                PosCardCallback _arg0_;
                _arg0_ = PosCardCallbackStub.asInterface(_arg0);
                this.removeCallback(_arg0_);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_B9: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                Bundle _arg1;
                // Nullable Bundle: a marker int of 0 means null; anything else means a Bundle
                // follows.
                if ((0 != data.readInt())) {
                    _arg1 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                android.os.IBinder _arg2;
                // readStrongBinder gives null when the caller wrote no binder.
                _arg2 = data.readStrongBinder();
                int _result = this.startDetection(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_K6: {
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                int _result = this.unregisterListener(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_g0: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                this.selectApp(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getParameters: {
                data.enforceInterface(DESCRIPTOR);
                // A null result is written as a null string, not an empty one.
                java.lang.String _result = this.getParameters();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_S9: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                // Out-only list: it starts empty, the implementation fills it, and it is written
                // after the result.
                _arg0 = new java.util.ArrayList();
                int _result = this.listCards(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeTypedList(_arg0);
                return true;
            }
            case TRANSACTION_L4: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                PosCardInfo _arg1;
                // A fresh object is used, so nothing the caller held is read; only the filled
                // values go back.
                _arg1 = new PosCardInfo();
                int _result = this.getCardInfo(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                // Non-null marker the reader checks before unparceling the out value.
                reply.writeInt(1);
                // The flag tells writeToParcel that the object is a return value.
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_G5: {
                data.enforceInterface(DESCRIPTOR);
                Bundle _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.configure(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_y2: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                Bundle _arg1;
                if ((0 != data.readInt())) {
                    _arg1 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                int _result = this.setOptions(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_a4: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getState();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_o7: {
                data.enforceInterface(DESCRIPTOR);
                Bundle _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _result = this.getCount(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_X9: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // createByteArray returns null if the caller wrote a null array.
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                PosByteArray _arg2;
                _arg2 = new PosByteArray();
                int _result = this.exchangeApdu(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                // Two out values, each with its own marker, written in argument order.
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                reply.writeInt(1);
                _arg2.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_T5: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                byte[] _arg2;
                _arg2 = data.createByteArray();
                byte[] _arg3;
                _arg3 = data.createByteArray();
                // Both arrays are input only, so changes the implementation makes to them are not
                // sent back.
                int _result = this.transceive(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_m7: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                int _result = this.readCardData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_y3: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                int _result = this.writeCardData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_J7: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _arg2;
                _arg2 = data.readInt();
                int _arg3;
                _arg3 = data.readInt();
                // The four ints are read in parameter order; swapping any two changes their
                // meaning without error.
                int _result = this.setTimeouts(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_ba: {
                data.enforceInterface(DESCRIPTOR);
                PosByteArray _arg0;
                _arg0 = new PosByteArray();
                int _result = this.getAtr(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg0.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_s4: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                int _result = this.getResponse(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_nb: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                java.lang.String _arg1;
                _arg1 = data.readString();
                android.os.IBinder _arg2;
                _arg2 = data.readStrongBinder();
                int _result = this.open(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_tb: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.connect(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_x8: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                java.lang.String _arg1;
                _arg1 = data.readString();
                int _result = this.powerOn(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_kc: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                int _result = this.powerOff(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_a2: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                int _result = this.selectFile(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_v2: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                android.os.IBinder _arg1;
                _arg1 = data.readStrongBinder();
                int _result = this.close(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_lc: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                PosByteArray _arg2;
                _arg2 = new PosByteArray();
                int _result = this.readRecord(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg2.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_q6: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                int _result = this.verifyPin(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_U1: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                int _result = this.updateRecord(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_J2: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                int _result = this.writeFile(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_N3: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.reset();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
        // returns false for the rest.
        return super.onTransact(code, data, reply, flags);
    }
}
