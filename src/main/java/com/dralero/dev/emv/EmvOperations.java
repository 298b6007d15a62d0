/*
 * Client-side wrapper over the core EMV kernel interface. Each method makes one remote call and
 * checks its status: int results go to DeviceErrorUtil.throwIfError, and BinderRet results yield
 * data only when the code is 0. Depending on the method, a RemoteException is handled in one of
 * three ways: printed and swallowed, rethrown as IllegalStateException, or propagated unchanged by
 * methods declared to throw Exception. Each call wraps its callback in a new EmvCallbackAdapter.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

/**
 * <pre>
 * 简要说明: 定义了{@link com.dralero.dev.emv.EmvOperations},该类只有一个私有属性IEmvKernelService {@link com.dralero.dev.emv.IEmvKernelService},
 * 并且该属性通过其构造函数进行初始化。如果需要调用{@link com.dralero.dev.emv.IEmvKernelService IEmvKernelService}的方法,
 * 可以通过{@link com.dralero.dev.emv.EmvOperations}间接进行调用
 * </pre>
 */
public class EmvOperations {

    private IEmvKernelService service;

    public EmvOperations(IBinder binder) {
        // CoreEmvServerStub继承关系满足IEmvKernelService
        service = CoreEmvServerStub.asInterface(binder);
    }

    /**
     * Passes number and the wrapped callback to the remote setTagListener; a RemoteException
     * becomes an IllegalStateException.
     */
    public void startListening(byte number, EmvCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.setTagListener(number, new EmvCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the remote processRecord. Code 0 returns the data; any other code goes to
     * throwIfError, and if that returns, null is returned, as it is after a swallowed
     * RemoteException.
     */
    public byte[] processCommand(byte[] dataIn) throws DeviceException {
        byte[] dataOut = null;
        try {
            BinderRet result = service.processRecord(dataIn);
            if (result.getCode() == 0) {
                dataOut = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dataOut;
    }

    /**
     * Calls the remote decryptData with no try block, so a RemoteException reaches the caller
     * unchanged.
     */
    public byte[] transmitData(byte[] dataIn) throws Exception {
        byte[] dataOut = null;
        BinderRet result = service.decryptData(dataIn);
        if (result.getCode() == 0) {
            dataOut = result.getData();
        } else {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(result.getCode());
        }
        return dataOut;
    }

    /**
     * Calls the remote encryptData; unlike processCommand, it rethrows a RemoteException as an
     * IllegalStateException.
     */
    public byte[] transceive(byte[] dataIn) throws DeviceException {
        byte[] dataOut = null;
        try {
            BinderRet result = service.encryptData(dataIn);
            if (result.getCode() == 0) {
                dataOut = result.getData();
            } else {
                // 错误码检测，有错则抛出异常
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return dataOut;
    }

    /**
     * Passes timeout and the wrapped callback to the remote setReportListener.
     */
    public void startPolling(byte timeout, EmvCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.setReportListener(timeout, new EmvCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the remote resetKernel; a RemoteException becomes an IllegalStateException.
     */
    public void cancel() throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.resetKernel());
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Passes both type bytes and the wrapped callback to the remote startOnlineProcess.
     */
    public void startSession(byte sessionType, byte cardType, EmvCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.startOnlineProcess(sessionType, cardType, new EmvCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only checks the code returned by the remote getCapability; a RemoteException is swallowed.
     */
    public void reset() throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getCapability());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks the code returned by the remote getErrorCode; a RemoteException is swallowed.
     */
    public void abort() throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getErrorCode());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the remote readAidList and returns its data on code 0; otherwise it returns null after
     * throwIfError.
     */
    public byte[] readResponse() throws DeviceException {
        byte[] dataOut = null;
        try {
            BinderRet result = service.readAidList();
            if (result.getCode() == 0) {
                dataOut = result.getData();
            } else {
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dataOut;
    }

    /**
     * Checks the code from the remote getStatus; a RemoteException is swallowed.
     */
    public void close() throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getStatus());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the code from the remote getKernelVersion; a RemoteException is swallowed.
     */
    public void powerOff() throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.getKernelVersion());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes slot, voltage, atr and the wrapped callback to the remote startTransaction; a
     * RemoteException propagates unchanged.
     */
    public void executeCommand(byte slot, byte voltage, byte[] atr, EmvCallback callback) throws Exception {
        // 错误码检测，有错则抛出异常
        DeviceErrorUtil.throwIfError(service.startTransaction(slot, voltage, atr, new EmvCallbackAdapter(callback)));
    }

    /**
     * Calls the remote processData with no try block. Code 0 returns the data; otherwise
     * throwIfError runs, and null is returned if it does not throw.
     */
    public byte[] sendApdu(byte[] input) throws Exception {
        byte[] dataOut = null;
        BinderRet result = service.processData(input);
        if (result.getCode() == 0) {
            dataOut = result.getData();
        } else {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(result.getCode());
        }

        return dataOut;
    }

    /**
     * Returns the int from the remote selectApplication cut to its low 8 bits, so 300 becomes 44
     * and 255 becomes -1. If the remote call throws, readStatus keeps its -1 start value and the
     * method returns -1.
     */
    public byte readStatus(byte apdu) throws DeviceException {
        int readStatus = -1;
        try {
            readStatus = service.selectApplication(apdu);
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(readStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return (byte) readStatus;
        }
        return (byte) readStatus;
    }

    /**
     * Calls the remote queryTag with sId and requests; the result is handled as in processCommand.
     */
    public byte[] readTag(byte sId, byte requests) throws DeviceException {
        byte[] dataOut = null;
        try {
            BinderRet result = service.queryTag(sId, requests);
            if (result.getCode() == 0) {
                dataOut = result.getData();
            } else {
                // 错误码检测，有错则抛出异常
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dataOut;
    }

    /**
     * Passes tlvs and the wrapped callback to the remote runKernel; a RemoteException propagates
     * unchanged.
     */
    public void startTransaction(byte[] tlvs, EmvCallback callback) throws Exception {
        // 错误码检测，有错则抛出异常
        DeviceErrorUtil.throwIfError(service.runKernel(tlvs, new EmvCallbackAdapter(callback)));
    }

    /**
     * Returns the data of the remote readConfig on code 0; the result is handled as in
     * processCommand.
     */
    public byte[] getVersion() throws DeviceException {
        byte[] dataOut = null;
        try {
            BinderRet result = service.readConfig();
            if (result.getCode() == 0) {
                dataOut = result.getData();
            } else {
                // 错误码检测，有错则抛出异常
                DeviceErrorUtil.throwIfError(result.getCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dataOut;
    }

    /**
     * Checks the code of the remote verifyData; a RemoteException propagates unchanged.
     */
    public void writeKeys(byte[] keyIn) throws Exception {
        // 错误码检测，有错则抛出异常
        DeviceErrorUtil.throwIfError(service.verifyData(keyIn));
    }

    /**
     * Returns the code of the remote setTag after checking it, or -1 when the remote call throws.
     */
    public int setParameter(byte keyIndex, byte[] keyIn) throws DeviceException {
        int result = -1;
        try {
            result = service.setTag(keyIndex, keyIn);
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Forwards keyIndex and dataIn to the remote writeTag and returns its code after checking it,
     * or -1 when the remote call throws.
     */
    public int getParameter(byte keyIndex, byte[] dataIn) throws DeviceException {
        int result = -1;
        try {
            result = service.writeTag(keyIndex, dataIn);
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks the code of the remote loadAid; a RemoteException propagates unchanged.
     */
    public void setConfig(byte[] aid) throws Exception {
        // 错误码检测，有错则抛出异常
        DeviceErrorUtil.throwIfError(service.loadAid(aid));
    }

    /**
     * Registers a wrapped callback through the remote registerListener; a RemoteException becomes
     * an IllegalStateException.
     */
    public void registerCallback(EmvCallback callback) throws DeviceException {
        try {
            // 错误码检测，有错则抛出异常
            DeviceErrorUtil.throwIfError(service.registerListener(new EmvCallbackAdapter(callback)));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

}
