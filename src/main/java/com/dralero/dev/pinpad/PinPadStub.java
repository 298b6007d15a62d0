/*
 * Turns incoming binder transactions for the pin pad service into calls on the abstract PinPadApi
 * methods that a subclass implements. onTransact checks the interface token, reads arguments from
 * the data parcel in the order the sender wrote them, calls the method, then writes a no-exception
 * header followed by any result into reply. asInterface works the other way, giving callers either
 * this local object or a PinPadProxy around a remote binder. The descriptor string and every
 * transaction code must match those used by the sending side, or calls fail the token check or
 * reach the wrong method.
 */
package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public abstract class PinPadStub extends Binder implements PinPadApi {
    /**
     * Interface token checked by enforceInterface on every call and returned for the descriptor
     * query; peers still sending a different token are rejected.
     */
    private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IPinPad";
    /**
     * Transaction codes, shared by the switch in onTransact and by the proxy.
     */
    static final int TRANSACTION_calcDes = 20;
    /**
     * The codes cover 1 to 24 with no gaps or duplicates, so a new method needs an unused code,
     * and renumbering an existing one would send calls from peers using the old numbers to a
     * different method.
     */
    static final int TRANSACTION_clearKeys = 16;
    static final int TRANSACTION_computeEds = 7;
    static final int TRANSACTION_encryptBlock = 13;
    static final int TRANSACTION_getCheckValue = 11;
    static final int TRANSACTION_getDeviceInfo = 17;
    static final int TRANSACTION_getKeyData = 1;
    static final int TRANSACTION_getMac = 10;
    static final int TRANSACTION_getPin = 14;
    static final int TRANSACTION_getStatus = 5;
    static final int TRANSACTION_getTime = 3;
    static final int TRANSACTION_loadKeyBlock = 24;
    static final int TRANSACTION_loadWorkingKey = 12;
    static final int TRANSACTION_processData = 6;
    static final int TRANSACTION_reset = 15;
    static final int TRANSACTION_rsaCrypt = 8;
    static final int TRANSACTION_setKeyboardMode = 22;
    static final int TRANSACTION_setTime = 4;
    static final int TRANSACTION_signPin = 2;
    static final int TRANSACTION_startProduceTest = 18;
    static final int TRANSACTION_transformData = 9;
    static final int TRANSACTION_updateKey = 23;
    static final int TRANSACTION_verifyMac = 19;
    static final int TRANSACTION_verifyPinBlock = 21;

    /**
     * Registering under DESCRIPTOR lets queryLocalInterface find this object when asInterface is
     * given its own binder, so callers in the same process skip parceling entirely.
     */
    public PinPadStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, the local object when the binder lives in this process and
     * implements PinPadApi, and otherwise a new PinPadProxy that turns each call into a
     * transaction.
     */
    public static PinPadApi asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof PinPadApi)) {
            return new PinPadProxy(obj);
        }
        return (PinPadApi) iin;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Answers a descriptor query without calling any method.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        switch (code) {
            case TRANSACTION_getKeyData:
                data.enforceInterface(DESCRIPTOR);
                // createByteArray reads a length-prefixed array and gives null when the sender
                // wrote a null array, so implementations must accept a null data argument.
                byte[] _arg0 = data.createByteArray();
                BinderRet _result = getKeyData(_arg0);
                reply.writeNoException();
                // A leading 0 marks a null result, and a 1 means a BinderRet follows.
                if (_result == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells the BinderRet it is being written as a
                    // return value, which lets it release resources it no longer needs after
                    // writing.
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_signPin:
                data.enforceInterface(DESCRIPTOR);
                // Parcelable arguments use the same presence marker as results: a nonzero int
                // means a PINSignCmd follows and is built by its CREATOR, and zero gives null.
                PINSignCmd _arg02 = data.readInt() != 0 ? PINSignCmd.CREATOR.createFromParcel(data) : null;
                int _result2 = signPin(_arg02);
                reply.writeNoException();
                reply.writeInt(_result2);
                return true;
            case TRANSACTION_getTime:
                data.enforceInterface(DESCRIPTOR);
                // Primitive results such as this long are written directly after the header, with
                // no presence marker, since they cannot be null.
                long _result3 = getTime();
                reply.writeNoException();
                reply.writeLong(_result3);
                return true;
            case TRANSACTION_setTime:
                data.enforceInterface(DESCRIPTOR);
                // Argument and result are both primitives, so neither carries a presence marker.
                long _arg03 = data.readLong();
                int _result4 = setTime(_arg03);
                reply.writeNoException();
                reply.writeInt(_result4);
                return true;
            case TRANSACTION_getStatus:
                data.enforceInterface(DESCRIPTOR);
                // Same null-marker layout as getKeyData, with no arguments to read first.
                BinderRet _result5 = getStatus();
                reply.writeNoException();
                if (_result5 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result5.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_processData:
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg04 = data.createByteArray();
                BinderRet _result6 = processData(_arg04);
                reply.writeNoException();
                if (_result6 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result6.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_computeEds:
                data.enforceInterface(DESCRIPTOR);
                // The marker int is read before the EDSCmd body, so a null command consumes only
                // that one int.
                EDSCmd _arg05 = data.readInt() != 0 ? EDSCmd.CREATOR.createFromParcel(data) : null;
                BinderRet _result7 = computeEds(_arg05);
                reply.writeNoException();
                if (_result7 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result7.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_rsaCrypt:
                data.enforceInterface(DESCRIPTOR);
                // Same marker rule as computeEds, applied to an EDRSACmd.
                EDRSACmd _arg06 = data.readInt() != 0 ? EDRSACmd.CREATOR.createFromParcel(data) : null;
                BinderRet _result8 = rsaCrypt(_arg06);
                reply.writeNoException();
                if (_result8 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result8.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_transformData:
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg07 = data.createByteArray();
                BinderRet _result9 = transformData(_arg07);
                reply.writeNoException();
                if (_result9 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result9.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_getMac:
                data.enforceInterface(DESCRIPTOR);
                // A GetMacCmd is read only when the marker is nonzero, and the BinderRet reply
                // uses the same marker layout in reverse.
                GetMacCmd _arg08 = data.readInt() != 0 ? GetMacCmd.CREATOR.createFromParcel(data) : null;
                BinderRet _result10 = getMac(_arg08);
                reply.writeNoException();
                if (_result10 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result10.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_getCheckValue:
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg09 = data.createByteArray();
                BinderRet _result11 = getCheckValue(_arg09);
                reply.writeNoException();
                if (_result11 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result11.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_loadWorkingKey:
                data.enforceInterface(DESCRIPTOR);
                // Reads an int then two arrays, so the sender must write the key index before the
                // data and extra arrays, in that order.
                int _arg010 = data.readInt();
                byte[] _arg1 = data.createByteArray();
                byte[] _arg2 = data.createByteArray();
                int _result12 = loadWorkingKey(_arg010, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result12);
                return true;
            case TRANSACTION_encryptBlock:
                data.enforceInterface(DESCRIPTOR);
                // Three ints precede the two arrays, matching the parameter order of encryptBlock.
                int _arg011 = data.readInt();
                int _arg12 = data.readInt();
                int _arg22 = data.readInt();
                byte[] _arg3 = data.createByteArray();
                byte[] _arg4 = data.createByteArray();
                int _result13 = encryptBlock(_arg011, _arg12, _arg22, _arg3, _arg4);
                reply.writeNoException();
                reply.writeInt(_result13);
                return true;
            case TRANSACTION_getPin:
                data.enforceInterface(DESCRIPTOR);
                GetPinCmd _arg012 = data.readInt() != 0 ? GetPinCmd.CREATOR.createFromParcel(data) : null;
                // The listener is read as a strong binder and wrapped by
                // PinEventListenerStub.asInterface, so the implementation reports PIN progress
                // through it instead of through reply.
                PinEventListener _arg1_ = PinEventListenerStub.asInterface(data.readStrongBinder());
                getPin(_arg012, _arg1_);
                // A void method writes only the no-exception header, and the caller reads nothing
                // after it.
                reply.writeNoException();
                return true;
            case TRANSACTION_reset:
                data.enforceInterface(DESCRIPTOR);
                reset();
                reply.writeNoException();
                return true;
            case TRANSACTION_clearKeys:
                data.enforceInterface(DESCRIPTOR);
                clearKeys();
                reply.writeNoException();
                return true;
            case TRANSACTION_getDeviceInfo:
                data.enforceInterface(DESCRIPTOR);
                BinderRet _result20 = getDeviceInfo();
                reply.writeNoException();
                if (_result20 == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    _result20.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            case TRANSACTION_startProduceTest:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the mode byte is read before the
                // callback binder, matching the order in which the sender wrote them.
                startProduceTest(data.readByte(), ProduceTestCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_verifyMac:
                data.enforceInterface(DESCRIPTOR);
                int _arg013 = data.readInt();
                byte[] _arg13 = data.createByteArray();
                byte[] _arg23 = data.createByteArray();
                int _result14 = verifyMac(_arg013, _arg13, _arg23);
                reply.writeNoException();
                reply.writeInt(_result14);
                return true;
            case TRANSACTION_calcDes:
                data.enforceInterface(DESCRIPTOR);
                // Byte parameters are read with readByte, which must pair with writeByte on the
                // sending side to keep the parcel aligned.
                byte _arg014 = data.readByte();
                byte _arg14 = data.readByte();
                byte[] _arg24 = data.createByteArray();
                byte[] _arg32 = data.createByteArray();
                int _result15 = calcDes(_arg014, _arg14, _arg24, _arg32);
                reply.writeNoException();
                reply.writeInt(_result15);
                return true;
            case TRANSACTION_verifyPinBlock:
                data.enforceInterface(DESCRIPTOR);
                // Three bytes, then two arrays, in parameter order.
                byte _arg015 = data.readByte();
                byte _arg15 = data.readByte();
                byte _arg25 = data.readByte();
                byte[] _arg33 = data.createByteArray();
                byte[] _arg42 = data.createByteArray();
                int _result16 = verifyPinBlock(_arg015, _arg15, _arg25, _arg33, _arg42);
                reply.writeNoException();
                reply.writeInt(_result16);
                return true;
            case TRANSACTION_setKeyboardMode:
                data.enforceInterface(DESCRIPTOR);
                int _arg016 = data.readInt();
                int _result17 = setKeyboardMode(_arg016);
                reply.writeNoException();
                reply.writeInt(_result17);
                return true;
            case TRANSACTION_updateKey:
                data.enforceInterface(DESCRIPTOR);
                // Two ints precede the two arrays for updateKey.
                int _arg017 = data.readInt();
                int _arg16 = data.readInt();
                byte[] _arg26 = data.createByteArray();
                byte[] _arg34 = data.createByteArray();
                int _result18 = updateKey(_arg017, _arg16, _arg26, _arg34);
                reply.writeNoException();
                reply.writeInt(_result18);
                return true;
            case TRANSACTION_loadKeyBlock:
                data.enforceInterface(DESCRIPTOR);
                // Same layout as encryptBlock: three ints followed by two arrays.
                int _arg018 = data.readInt();
                int _arg17 = data.readInt();
                int _arg27 = data.readInt();
                byte[] _arg35 = data.createByteArray();
                byte[] _arg43 = data.createByteArray();
                int _result19 = loadKeyBlock(_arg018, _arg17, _arg27, _arg35, _arg43);
                reply.writeNoException();
                reply.writeInt(_result19);
                return true;
            default:
                // Binder.onTransact handles codes the framework defines and returns false for any
                // other unknown code.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
