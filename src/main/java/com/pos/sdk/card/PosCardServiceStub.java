/*
 * Receives incoming binder transactions for the card service and turns each one into a call on the
 * abstract IPosCardService methods that a subclass implements. onTransact checks the interface
 * token and reads arguments from the data parcel in a fixed order. It then invokes the method and
 * writes a no-exception marker, the int result and any output holders to the reply. asInterface
 * picks the path for a client: the stub itself when the binder is local, or a PosCardServiceProxy
 * otherwise. The transaction codes and the read order in each case form the wire format, and the
 * proxy must write exactly the same layout.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import static android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public abstract class PosCardServiceStub extends Binder implements IPosCardService {

    /**
     * Interface token. enforceInterface rejects a call whose parcel does not start with this same
     * string, and queryLocalInterface looks up the local stub by it.
     */
    private static final String DESCRIPTOR = "IPosCardService";

    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION in interface order; for example, reset
     * is FIRST_CALL_TRANSACTION + 29. Inserting or reordering an entry shifts every later code and
     * breaks any peer still using the present numbering.
     */
    private static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION;
    private static final int TRANSACTION_removeCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int TRANSACTION_startDetection = IBinder.FIRST_CALL_TRANSACTION + 2;
    private static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 3;
    private static final int TRANSACTION_selectApp = IBinder.FIRST_CALL_TRANSACTION + 4;
    private static final int TRANSACTION_getParameters = IBinder.FIRST_CALL_TRANSACTION + 5;
    private static final int TRANSACTION_listCards = IBinder.FIRST_CALL_TRANSACTION + 6;
    private static final int TRANSACTION_getCardInfo = IBinder.FIRST_CALL_TRANSACTION + 7;
    private static final int TRANSACTION_configure = IBinder.FIRST_CALL_TRANSACTION + 8;
    private static final int TRANSACTION_setOptions = IBinder.FIRST_CALL_TRANSACTION + 9;
    private static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 10;
    private static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION + 11;
    private static final int TRANSACTION_exchangeApdu = IBinder.FIRST_CALL_TRANSACTION + 12;
    private static final int TRANSACTION_transceive = IBinder.FIRST_CALL_TRANSACTION + 13;
    private static final int TRANSACTION_readCardData = IBinder.FIRST_CALL_TRANSACTION + 14;
    private static final int TRANSACTION_writeCardData = IBinder.FIRST_CALL_TRANSACTION + 15;
    private static final int TRANSACTION_setTimeouts = IBinder.FIRST_CALL_TRANSACTION + 16;
    private static final int TRANSACTION_getAtr = IBinder.FIRST_CALL_TRANSACTION + 17;
    private static final int TRANSACTION_getResponse = IBinder.FIRST_CALL_TRANSACTION + 18;
    private static final int TRANSACTION_open = IBinder.FIRST_CALL_TRANSACTION + 19;
    private static final int TRANSACTION_connect = IBinder.FIRST_CALL_TRANSACTION + 20;
    private static final int TRANSACTION_powerOn = IBinder.FIRST_CALL_TRANSACTION + 21;
    private static final int TRANSACTION_powerOff = IBinder.FIRST_CALL_TRANSACTION + 22;
    private static final int TRANSACTION_selectFile = IBinder.FIRST_CALL_TRANSACTION + 23;
    private static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 24;
    private static final int TRANSACTION_readRecord = IBinder.FIRST_CALL_TRANSACTION + 25;
    private static final int TRANSACTION_verifyPin = IBinder.FIRST_CALL_TRANSACTION + 26;
    private static final int TRANSACTION_updateRecord = IBinder.FIRST_CALL_TRANSACTION + 27;
    private static final int TRANSACTION_writeFile = IBinder.FIRST_CALL_TRANSACTION + 28;
    private static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 29;

    /**
     * Construct the stub and attach it to the interface.
     */
    public PosCardServiceStub() {
        // Registering the descriptor here lets queryLocalInterface find this object, which is what
        // allows asInterface to skip the proxy in-process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IPosCardService interface,
     * generating a proxy if needed.
     */
    public static IPosCardService asInterface(IBinder obj) {
        // A null binder yields null, so callers must check the result before using it.
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // Same-process case: the binder is this stub, so calls go straight to the implementation
        // without parceling.
        if ((iin != null) && (iin instanceof IPosCardService)) {
            return ((IPosCardService) iin);
        }
        // Otherwise a new proxy wraps the binder, and a fresh one is built on each call to
        // asInterface.
        return new PosCardServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        // The stub is its own binder, so the object handed to clients and the one receiving
        // transactions are the same.
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query by writing the token into the reply; no
            // arguments are read.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_setCallback: {
                // Throws SecurityException when the parcel's token differs from DESCRIPTOR, before
                // any argument is read; each case below starts with this check.
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                PosCardCallback _arg0_;
                // The raw binder is turned into a PosCardCallback through
                // PosCardCallbackStub.asInterface before the implementation sees it.
                _arg0_ = PosCardCallbackStub.asInterface(_arg0);
                this.setCallback(_arg0_);
                // The no-exception marker precedes any result, and void methods reply with it
                // alone.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeCallback: {
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                PosCardCallback _arg0_;
                _arg0_ = PosCardCallbackStub.asInterface(_arg0);
                this.removeCallback(_arg0_);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_startDetection: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                Bundle _arg1;
                // A leading int flags the Bundle: 0 means null and nothing more is read for it,
                // while any other value means a Bundle follows. Skipping this flag would misalign
                // every later argument, which here is the token binder.
                if ((0 != data.readInt())) {
                    _arg1 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                android.os.IBinder _arg2;
                _arg2 = data.readStrongBinder();
                int _result = this.startDetection(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_unregisterListener: {
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                _arg0 = data.readStrongBinder();
                int _result = this.unregisterListener(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_selectApp: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                // readString returns null when the caller sent a null string, and that null
                // reaches selectApp unchanged.
                _arg0 = data.readString();
                this.selectApp(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getParameters: {
                data.enforceInterface(DESCRIPTOR);
                // The string result is written after the exception marker and may be null.
                java.lang.String _result = this.getParameters();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_listCards: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                // The list starts empty on this side, and nothing from the caller is read into it.
                // After the call its contents follow the int result as a typed list, so every
                // element must be Parcelable.
                _arg0 = new java.util.ArrayList();
                int _result = this.listCards(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeTypedList(_arg0);
                return true;
            }
            case TRANSACTION_getCardInfo: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                PosCardInfo _arg1;
                // A fresh PosCardInfo serves as the output holder, so any contents the caller had
                // are not sent.
                _arg1 = new PosCardInfo();
                int _result = this.getCardInfo(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                // The 1 marks a non-null parcelable ahead of its fields, and the holder is then
                // written with the return-value flag. The reader must take the result int, this
                // marker and the PosCardInfo fields in that order.
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_configure: {
                data.enforceInterface(DESCRIPTOR);
                Bundle _arg0;
                // This uses the same null flag as startDetection, but here the Bundle is the first
                // argument and the int follows it.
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
            case TRANSACTION_setOptions: {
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
            case TRANSACTION_getState: {
                data.enforceInterface(DESCRIPTOR);
                // Takes no arguments, and the reply carries only the state int.
                int _result = this.getState();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getCount: {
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
            case TRANSACTION_exchangeApdu: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // createByteArray yields null when the caller wrote a null array, so the
                // implementation must handle a null APDU.
                _arg0 = data.createByteArray();
                PosByteArray _arg1;
                _arg1 = new PosByteArray();
                PosByteArray _arg2;
                _arg2 = new PosByteArray();
                // Both holders start empty. After the call they go back as response and then
                // status, each preceded by its own 1 marker, so the reader sees result, 1,
                // response, 1, status.
                int _result = this.exchangeApdu(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                reply.writeInt(1);
                _arg2.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_transceive: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                byte[] _arg2;
                // Both arrays are copied in from the caller; the reply carries only the int
                // result, and neither array is written back.
                _arg2 = data.createByteArray();
                byte[] _arg3;
                _arg3 = data.createByteArray();
                int _result = this.transceive(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_readCardData: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                PosByteArray _arg1;
                // Output-only holder: nothing from the caller is read into it, and the filled
                // holder returns after the result with a 1 marker.
                _arg1 = new PosByteArray();
                int _result = this.readCardData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg1.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_writeCardData: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                byte[] _arg1;
                // The card data travels one way only, and the reply carries just the result.
                _arg1 = data.createByteArray();
                int _result = this.writeCardData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_setTimeouts: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                // The four timeouts are read in parameter order, so a caller that swaps two of
                // them sets the wrong ones without any error.
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _arg2;
                _arg2 = data.readInt();
                int _arg3;
                _arg3 = data.readInt();
                int _result = this.setTimeouts(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getAtr: {
                data.enforceInterface(DESCRIPTOR);
                PosByteArray _arg0;
                // No input is read; the implementation fills the ATR holder, which is returned
                // after the result.
                _arg0 = new PosByteArray();
                int _result = this.getAtr(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeInt(1);
                _arg0.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case TRANSACTION_getResponse: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // This follows the same pattern as verifyPin and writeFile: one input array in,
                // and one PosByteArray holder out.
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
            case TRANSACTION_open: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                java.lang.String _arg1;
                // Arguments arrive as type, then name, then the token binder, and the name may be
                // null.
                _arg1 = data.readString();
                android.os.IBinder _arg2;
                _arg2 = data.readStrongBinder();
                int _result = this.open(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_connect: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                // Unlike open and powerOn, the name comes first and the int second.
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.connect(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_powerOn: {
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
            case TRANSACTION_powerOff: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                int _result = this.powerOff(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_selectFile: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _arg0;
                _arg0 = data.readString();
                int _result = this.selectFile(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_close: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                android.os.IBinder _arg1;
                // Reads the type before the token binder, matching the order open uses for its
                // type and token.
                _arg1 = data.readStrongBinder();
                int _result = this.close(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_readRecord: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                byte[] _arg1;
                // Reads the type and the input array, then returns the record holder after the
                // result with a 1 marker.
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
            case TRANSACTION_verifyPin: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // The PIN bytes arrive as a plain array, and the response holder goes back in the
                // same result, marker, holder layout as updateRecord and writeFile.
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
            case TRANSACTION_updateRecord: {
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
            case TRANSACTION_writeFile: {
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
            case TRANSACTION_reset: {
                data.enforceInterface(DESCRIPTOR);
                // Takes no arguments and returns only the result int.
                int _result = this.reset();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        // Codes outside this interface go to Binder.onTransact, which handles the framework's own
        // codes and returns false for the rest, so an unknown code fails rather than being
        // misread.
        return super.onTransact(code, data, reply, flags);
    }
}
