package com.dralero.dev.pinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;
import com.dralero.dev.base.BinderRet;

/**
 * Client side of PinPadApi for a service binder from another process. Each call writes its
 * arguments in the order PinPadStub reads them, under the stub's transaction code.
 */
class PinPadProxy implements PinPadApi {
    private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IPinPad";
    private final IBinder remote;

    PinPadProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private BinderRet ret(int code, BinderCodec.Writer writer) throws RemoteException {
        return BinderCodec.call(remote, DESCRIPTOR, code, writer, BinderCodec::readBinderRet);
    }

    private int status(int code, BinderCodec.Writer writer) throws RemoteException {
        return BinderCodec.call(remote, DESCRIPTOR, code, writer, Parcel::readInt);
    }

    @Override
    public int calcDes(byte mode, byte keyIndex, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_calcDes, p -> {
            p.writeByte(mode);
            p.writeByte(keyIndex);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public BinderRet computeEds(EDSCmd cmd) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_computeEds, p -> BinderCodec.writeParcelable(p, cmd));
    }

    @Override
    public int encryptBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_encryptBlock, p -> {
            p.writeInt(mode);
            p.writeInt(keyIndex);
            p.writeInt(keyType);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public void getPin(GetPinCmd cmd, PinEventListener listener) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadStub.TRANSACTION_getPin, p -> {
            BinderCodec.writeParcelable(p, cmd);
            p.writeStrongBinder(listener != null ? listener.asBinder() : null);
        });
    }

    @Override
    public BinderRet getCheckValue(byte[] data) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_getCheckValue, p -> p.writeByteArray(data));
    }

    @Override
    public BinderRet getDeviceInfo() throws RemoteException {
        return ret(PinPadStub.TRANSACTION_getDeviceInfo, p -> { });
    }

    @Override
    public BinderRet getKeyData(byte[] data) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_getKeyData, p -> p.writeByteArray(data));
    }

    @Override
    public BinderRet getMac(GetMacCmd cmd) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_getMac, p -> BinderCodec.writeParcelable(p, cmd));
    }

    @Override
    public long getTime() throws RemoteException {
        return BinderCodec.call(remote, DESCRIPTOR, PinPadStub.TRANSACTION_getTime, p -> { }, Parcel::readLong);
    }

    @Override
    public BinderRet getStatus() throws RemoteException {
        return ret(PinPadStub.TRANSACTION_getStatus, p -> { });
    }

    @Override
    public int loadKeyBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_loadKeyBlock, p -> {
            p.writeInt(mode);
            p.writeInt(keyIndex);
            p.writeInt(keyType);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public int loadWorkingKey(int keyIndex, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_loadWorkingKey, p -> {
            p.writeInt(keyIndex);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public BinderRet processData(byte[] data) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_processData, p -> p.writeByteArray(data));
    }

    @Override
    public void reset() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadStub.TRANSACTION_reset, p -> { });
    }

    @Override
    public BinderRet rsaCrypt(EDRSACmd cmd) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_rsaCrypt, p -> BinderCodec.writeParcelable(p, cmd));
    }

    @Override
    public int setKeyboardMode(int mode) throws RemoteException {
        return status(PinPadStub.TRANSACTION_setKeyboardMode, p -> p.writeInt(mode));
    }

    @Override
    public int setTime(long time) throws RemoteException {
        return status(PinPadStub.TRANSACTION_setTime, p -> p.writeLong(time));
    }

    @Override
    public int signPin(PINSignCmd cmd) throws RemoteException {
        return status(PinPadStub.TRANSACTION_signPin, p -> BinderCodec.writeParcelable(p, cmd));
    }

    @Override
    public void clearKeys() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadStub.TRANSACTION_clearKeys, p -> { });
    }

    @Override
    public void startProduceTest(byte mode, ProduceTestCallback callback) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadStub.TRANSACTION_startProduceTest, p -> {
            p.writeByte(mode);
            p.writeStrongBinder(callback != null ? callback.asBinder() : null);
        });
    }

    @Override
    public BinderRet transformData(byte[] data) throws RemoteException {
        return ret(PinPadStub.TRANSACTION_transformData, p -> p.writeByteArray(data));
    }

    @Override
    public int updateKey(int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_updateKey, p -> {
            p.writeInt(keyIndex);
            p.writeInt(keyType);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public int verifyMac(int keyIndex, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_verifyMac, p -> {
            p.writeInt(keyIndex);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }

    @Override
    public int verifyPinBlock(byte mode, byte keyIndex, byte keyType, byte[] data, byte[] extra) throws RemoteException {
        return status(PinPadStub.TRANSACTION_verifyPinBlock, p -> {
            p.writeByte(mode);
            p.writeByte(keyIndex);
            p.writeByte(keyType);
            p.writeByteArray(data);
            p.writeByteArray(extra);
        });
    }
}
