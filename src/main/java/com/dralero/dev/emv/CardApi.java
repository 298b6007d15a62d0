/*
 * Client-side wrapper over the card kernel interface obtained from a binder. Each method makes one
 * remote call. Void methods pass the returned int to DeviceErrorUtil.throwIfError, and byte[]
 * methods unwrap a BinderRet, returning its data only when the code is 0. Each call wraps its
 * callback in a new DeviceCallbackAdapter so that remote reports reach the caller's
 * DeviceCallback. A RemoteException is printed and swallowed, so the caller then sees a normal
 * return or null.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

/**
 * <pre>
 * 简要说明: CardApi负责了{@linkplain com.dralero.dev.emv.IFinancialKernelCmd IFinancialKernelCmd}的工作,
 * 在构造函数中对{@link com.dralero.dev.emv.IFinancialKernelCmd IFinancialKernelCmd}进行了初始化，
 * 该对象也是对{@link com.dralero.dev.emv.FinancialKernelCmdStub FinancialKernelCmdStub}的间接封装。
 * 如果需要调用{@link com.dralero.dev.emv.FinancialKernelCmdStub FinancialKernelCmdStub}的方法，可以使用该类进行间接调用。
 * </pre>
 */

public class CardApi {

    /**
     * Fixed at construction, so after a service restart this instance keeps the old binder.
     */
    private IFinancialKernelCmd service;

    public CardApi(IBinder binder) {
        service = FinancialKernelCmdStub.asInterface(binder);
    }

    /**
     * Sends pin, together with the wrapped callback, to the remote verifyPin call.
     */
    public void startReading(byte[] pin, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.verifyPin(pin, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            // On this path the caller gets neither an exception nor an error code; the failure
            // appears only in the log.
            e.printStackTrace();
        }
    }

    /**
     * Sends data to the remote loadConfig call.
     */
    public void startWriting(byte[] data, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadConfig(data, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the remote generateCryptogram with slotNo and onlineFlag.
     */
    public byte[] selectApplication(byte slotNo, byte onlineFlag, DeviceCallback callback) throws DeviceException {
        byte[] response = null;
        try {
            BinderRet result = service.generateCryptogram(slotNo, onlineFlag, new DeviceCallbackAdapter(callback));
            // Code 0 returns the BinderRet's bytes, even when they are null. A nonzero code such
            // as 5 goes to throwIfError, and if that returns, the method returns null.
            if (result.getCode() == 0) {
                response = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Calls the remote readCardInfo; the result is handled as in selectApplication.
     */
    public byte[] readRecord(byte keyFlag, DeviceCallback callback) throws DeviceException {
        byte[] response = null;
        try {
            BinderRet result = service.readCardInfo(keyFlag, new DeviceCallbackAdapter(callback));
            if (result.getCode() == 0) {
                response = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Calls the remote getPublicKey; the result is handled as in selectApplication.
     */
    public byte[] readData(byte keyFlag, DeviceCallback callback) throws DeviceException {
        byte[] response = null;
        try {
            BinderRet result = service.getPublicKey(keyFlag, new DeviceCallbackAdapter(callback));
            if (result.getCode() == 0) {
                response = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Calls the remote getIssuerData; the result is handled as in selectApplication.
     */
    public byte[] writeData(byte keyFlag, DeviceCallback callback) throws DeviceException {
        byte[] response = null;
        try {
            BinderRet result = service.getIssuerData(keyFlag, new DeviceCallbackAdapter(callback));
            if (result.getCode() == 0) {
                response = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends command to the remote fetchTrack with no callback, so the only results are the
     * returned bytes or the error code.
     */
    public byte[] verifyPin(byte[] command) throws DeviceException {
        byte[] result = null;
        try {
            BinderRet receive = service.fetchTrack(command);
            if (receive.getCode() == 0) {
                result = receive.getData();
            } else {
                DeviceErrorUtil.throwIfError(receive.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Passes mode to the remote getCardState and checks only its returned code.
     */
    public void setMode(byte mode) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getCardState(mode));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends pin to the remote checkExpiry.
     */
    public void startPinEntry(byte[] pin, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.checkExpiry(pin, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends cvm to the remote sendCommand.
     */
    public void startSign(byte[] cvm, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.sendCommand(cvm, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends auth to the remote processOnline.
     */
    public void startVerify(byte[] auth, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.processOnline(auth, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends cipher to the remote getTransactionData.
     */
    public void startEncrypt(byte[] cipher, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getTransactionData(cipher, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends keys to the remote authenticateOffline.
     */
    public void startDecrypt(byte[] keys, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.authenticateOffline(keys, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends mks to the remote readRecord, not to this class's readRecord method.
     */
    public void startKeyLoad(byte[] mks, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.readRecord(mks, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends mAccoumtTypeInfo to the remote initKernel.
     */
    public void startAuth(byte[] mAccoumtTypeInfo, DeviceCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.initKernel(mAccoumtTypeInfo, new DeviceCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
