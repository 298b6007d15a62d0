/*
 * Client-side wrapper that pushes terminal settings to the kernel-loading interface obtained from
 * a binder. Each setter forwards its argument to one remote call and passes the returned int to
 * DeviceErrorUtil.throwIfError. None of the setters returns data or takes a callback.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

/**
 * <pre>
 * 简要说明: TerminalApi负责了{@linkplain com.dralero.dev.emv.ICCardLoadToKernel ICCardLoadToKernel}的工作,
 * 在构造函数中对{@link com.dralero.dev.emv.ICCardLoadToKernel ICCardLoadToKernel}进行了初始化，
 * 该对象也是对{@link com.dralero.dev.emv.ICCardLoadToKernelStub ICCardLoadToKernelStub}的间接封装。
 * 如果需要调用{@link com.dralero.dev.emv.ICCardLoadToKernelStub ICCardLoadToKernelStub}的方法，可以使用该类进行间接调用。
 * </pre>
 * @see com.dralero.dev.emv.EmvOperations
 */
public class TerminalApi {

    /**
     * Each setter is one remote call. A RemoteException is rethrown to the caller as an
     * IllegalStateException.
     */
    private ICCardLoadToKernel service;

    /**
     * This instance keeps talking to the old binder after a service restart;
     * EmvDevice.getTerminalApi builds a new one.
     */
    public TerminalApi(IBinder binder) {
        service = ICCardLoadToKernelStub.asInterface(binder);
    }

    /**
     * Sends amount to the remote loadKernelAid.
     */
    public void setAmount(byte[] amount) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelAid(amount));
        } catch (RemoteException e) {
            // The cause is kept, so the original remote error stays visible in the stack trace.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends currency to the remote loadKernelData.
     */
    public void setCurrency(byte[] currency) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelData(currency));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends transDate to the remote loadKernelParams.
     */
    public void setDate(byte[] transDate) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelParams(transDate));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the status byte to the remote setKernelMode.
     */
    public void setStatus(byte status) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.setKernelMode(status));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends terminalData to the remote loadKernelTags.
     */
    public void setTag(byte[] terminalData) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelTags(terminalData));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends aid to the remote loadKernelScript.
     */
    public void setAid(byte[] aid) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelScript(aid));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Varargs arrive as one array: setOptions() sends an empty array, and setOptions((byte) 1,
     * (byte) 2) sends {1, 2} to the remote loadKernelConfig.
     */
    public void setOptions(byte... cmdFlag) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelConfig(cmdFlag));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Handles varargs as setOptions does and sends the array to the remote loadKernelRecord.
     */
    public void setFlags(byte... readFlag) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelRecord(readFlag));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends pinTime to the remote setKernelFlag.
     */
    public void setPinTries(byte pinTime) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.setKernelFlag(pinTime));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends terminalCode to the remote loadKernelKeys.
     */
    public void setTerminalType(byte[] terminalCode) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.loadKernelKeys(terminalCode));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

}
