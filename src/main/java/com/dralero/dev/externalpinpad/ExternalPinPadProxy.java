/*
 * Client-side marshalling for ExternalPinPad. Each method packs its arguments into a pooled
 * Parcel, sends them through the held IBinder with a fixed transaction code, and unpacks the
 * reply. The token, the codes and the field order must match what ExternalPinPadStub.onTransact
 * reads, case by case, or the service rejects or misreads the call. Every call blocks until the
 * reply arrives (flags 0), rethrows any exception the service wrote through readException, and
 * recycles both parcels in finally. Booleans come back as ints where nonzero means true, and
 * callbacks travel as binders, with null allowed.
 */
package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ExternalPinPadProxy implements ExternalPinPad {
    /**
     * Binder to the service object. Every transaction goes through it, and asBinder hands it back
     * unchanged.
     */
    private IBinder remote;

    /**
     * ExternalPinPadStub.asInterface builds this only when queryLocalInterface yields no matching
     * local ExternalPinPad.
     */
    ExternalPinPadProxy(IBinder iBinder){
        this.remote = iBinder;
    }


    @Override
    public boolean verify(int index, byte[] data) throws RemoteException {
        boolean result = false;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The stub checks this token with enforceInterface and it must equal the stub's
            // DESCRIPTOR. Changing it on one side only makes every call throw.
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeInt(index);
            request.writeByteArray(data);
            // Code 8 is TRANSACTION_verify in the stub, which reads the int and then the array, so
            // these writes cannot be reordered.
            this.remote.transact(8, request, reply, 0);
            // readException must come before any result is read, because the stub writes the
            // exception header first. A service-side exception is rethrown here, and the finally
            // block still recycles both parcels.
            reply.readException();
            // The stub writes 1 or 0 for the boolean, so any nonzero int maps to true.
            if (reply.readInt() != 0) {
                 result = true;
            }
            return result;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean checkKeyData(byte[] data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;


        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeByteArray(data);
            // Code 7 pairs with TRANSACTION_checkKeyData. A null data array is sent as a null
            // marker and arrives as null from createByteArray.
            this.remote.transact(7, request, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                 result = true;
            }
            return result;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    /**
     * Returns the same token written at the start of each request. ExternalPinPad does not declare
     * this method.
     */
    public String getInterfaceDescriptor() {
        return "com.dralero.dev.externalpinpad.IExternalPinPadOld";
    }

    @Override
    public void downloadKey(byte[] keyData, byte indexKey, PinPadEncryptCallback callback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeByteArray(keyData);
            request.writeByte(indexKey);
            // Only the callback's binder crosses the boundary. Null is written as a null binder,
            // and the stub's asInterface turns it back into null.
            request.writeStrongBinder(callback != null?callback.asBinder():null);
            // The reply carries only the exception header, so this call returns no value.
            this.remote.transact(16, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public void startDisplay(String title, String message, PinPadDisplayCallback pinPadDisplayCallback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder iBinder = null;
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeString(title);
            request.writeString(message);

            // Same null-callback-to-null-binder rule as the other callback methods, written as an
            // explicit branch.
            if (pinPadDisplayCallback!= null){
                iBinder = pinPadDisplayCallback.asBinder();
            }

            request.writeStrongBinder(iBinder);
            // Code 18 pairs with TRANSACTION_startDisplay, which reads the two strings and then
            // the binder in this order.
            this.remote.transact(18, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public byte[] getResult() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            this.remote.transact(10, request, reply, 0);
            reply.readException();
            // createByteArray returns a new array of the length the service wrote, or null if the
            // service returned null.
            return reply.createByteArray();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public byte[] encryptData(byte[] key, byte[] data, byte index, byte[] params, byte[] extra) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeByteArray(key);
            request.writeByteArray(data);
            request.writeByte(index);
            request.writeByteArray(params);
            request.writeByteArray(extra);
            // Code 9 pairs with TRANSACTION_encryptData, which reads two arrays, a byte, then two
            // more arrays, in the order written above.
            this.remote.transact(9, request, reply, 0);
            reply.readException();
            return reply.createByteArray();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public int getPinBlock(int index, int mode, byte flag, byte[] input, byte[] extra, byte[] output) throws RemoteException {
        int nRet;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeInt(index);
            request.writeInt(mode);
            request.writeByte(flag);
            request.writeByteArray(input);
            request.writeByteArray(extra);
            // the output buffer's length tells the service how much to fill in
            if (output == null){
                request.writeInt(-1);
            }else{
                request.writeInt(output.length);
            }

            this.remote.transact(17, request, reply, 0);
            reply.readException();
            // The return code comes before the buffer in the reply, matching the stub's writes.
            nRet = reply.readInt();
            // readByteArray copies the service's array into the caller's output in place rather
            // than allocating one, which is why the length was sent up front. Parcel throws if the
            // lengths differ.
            reply.readByteArray(output);
            return nRet;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean loadKey(int keyType, int keyIndex, int parentIndex, byte[] keyData, byte[] checkValue) throws RemoteException {
        boolean result = false;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeInt(keyType);
            request.writeInt(keyIndex);
            request.writeInt(parentIndex);
            request.writeByteArray(keyData);
            request.writeByteArray(checkValue);
            // Code 13 pairs with TRANSACTION_loadKey: three ints, then keyData and checkValue.
            this.remote.transact(13, request, reply, 0);
            reply.readException();

            if (reply.readInt() != 0) {
                result = true;
            }

            return result;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder rather than this object, so passing the proxy onward shares
        // the same service connection.
        return this.remote;
    }

    @Override
    public void injectKey(byte keyType, byte[] data, byte keyIndex, byte mode, PinPadEncryptCallback callback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeByte(keyType);
            request.writeByteArray(data);
            request.writeByte(keyIndex);
            request.writeByte(mode);
            // The callback goes last. The stub reads the key type, data, index and mode first,
            // then wraps this binder with PinPadDownloadKeyCallbackStub.asInterface.
            request.writeStrongBinder(callback != null ? callback.asBinder() : null);
            this.remote.transact(15, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean close() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            this.remote.transact(2, request, reply, 0);
            reply.readException();
            // Same nonzero-means-true rule as verify, written as a direct comparison.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public void startPinEntry(boolean enabled, PinInfo pinInfo, PinPadInputPinCallback pinPadInputPinCallback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            // The flag goes as 1 or 0, and the stub compares it with zero.
            request.writeInt(enabled ? 1 : 0);
            // A presence int comes before the PinInfo fields: 1 followed by the fields, or 0 alone
            // for null. The stub uses it to decide whether to call PinInfo.CREATOR.
            if (pinInfo != null) {
                request.writeInt(1);
                pinInfo.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            request.writeStrongBinder(pinPadInputPinCallback != null ? pinPadInputPinCallback.asBinder() : null);
            // Code 4 pairs with TRANSACTION_startPinEntry.
            this.remote.transact(4, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public void cancel() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            // Code 5 carries only the token, and the reply holds only the exception header.
            this.remote.transact(5, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean open() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            // Codes 1, 2 and 3 (open, close and reset) each send only the token and read back one
            // int.
            this.remote.transact(1, request, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean reset() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            this.remote.transact(3, request, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public byte[] getVersion() throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            this.remote.transact(6, request, reply, 0);
            reply.readException();
            // The version bytes come back as a new array, or null if the service returned null.
            return reply.createByteArray();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public byte[] calcMac(byte keyIndex, byte mode, byte[] data, byte[] extra) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeByte(keyIndex);
            request.writeByte(mode);
            request.writeByteArray(data);
            request.writeByteArray(extra);
            // Code 11 pairs with TRANSACTION_calcMac: two bytes, then data and extra.
            this.remote.transact(11, request, reply, 0);
            reply.readException();
            return reply.createByteArray();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public boolean verifyMac(int index, byte[] data, byte[] mac) throws RemoteException {
        boolean result = false;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
            request.writeInt(index);
            request.writeByteArray(data);
            request.writeByteArray(mac);
            // Code 12 pairs with TRANSACTION_verifyMac. The result is decoded the same way as in
            // verify.
            this.remote.transact(12, request, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public void startMac(MacInfo macInfo, PinPadEncryptDataCallback pinPadEncryptDataCallback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");

            // Same presence-int scheme as startPinEntry, here for MacInfo, which the stub rebuilds
            // with MacInfo.CREATOR.
            if (macInfo != null) {
                request.writeInt(1);
                macInfo.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }

            request.writeStrongBinder(pinPadEncryptDataCallback != null ? pinPadEncryptDataCallback.asBinder() : null);
            // Code 14 pairs with TRANSACTION_startMac, and the callback binder is read last.
            this.remote.transact(14, request, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
