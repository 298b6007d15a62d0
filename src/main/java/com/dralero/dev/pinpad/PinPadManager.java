package com.dralero.dev.pinpad;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;
import com.dralero.dev.error.ParameterException;

import java.io.ByteArrayOutputStream;

/**
 * PIN pad manager.
 */
@ServiceInfo2(bName = "dralero_device_pinpad",
        sName = "DevicePinPadService")
public class PinPadManager extends DeviceService {

    /**
     * Single process-wide instance. It stays null if the constructor throws, so getInstance can
     * return null.
     */
    private static PinPadManager instance;
    /**
     * Set only in onBinderReady. Every method below calls through it, so it must be assigned
     * before any of them is used.
     */
    private PinPadApi service;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The range checks below require each group to stay contiguous: DES types 1..3, SM4 types
     * 6..8, SM4 _EXT types 9..11.
     */
    public static final int TYPE_DES_MAK = 1;//磁条得MAC主密钥的Type
    public static final int TYPE_DES_TDK = 2;//磁条的个人信息主密钥的Type
    public static final int TYPE_DES_PIK = 3;//磁条的PIN主密钥的Type
    public static final int TYPE_SM4_MAK = 6;//SM4磁条的MAC主密钥的Type
    public static final int TYPE_SM4_TDK = 7;//SM4磁条的个人信息主密钥的Type
    public static final int TYPE_SM4_PIK = 8;//SM4磁条的PIN主密钥的Type
    public static final int TYPE_SM4_MAK_EXT = 9;//SM4磁条的MAC主密钥的Type,支持哦国密SM4导入铭文的类型
    public static final int TYPE_SM4_TDK_EXT = 10;//SM4磁条的个人信息主密钥的Type支持哦国密SM4导入铭文的类型
    public static final int TYPE_SM4_PIK_EXT = 11;//SM4磁条的PIN主密钥的Typ支持哦国密SM4导入铭文的类型
    /**
     * Slot ids 0..3 are passed as plain ints; this class does not check them.
     */
    public static final int KEY_SLOT_0 = 0x0;//SM4密钥槽位的KeySlot
    public static final int KEY_SLOT_1 = 0x1;
    public static final int KEY_SLOT_2 = 0x2;
    public static final int KEY_SLOT_3 = 0x3;

    /**
     * Private, so instances come only from getInstance.
     */
    private PinPadManager(Context context) throws Exception {
        super(context);
    }

    /**
     * New a PIN pad manager.
     *
     * @param context activity context.
     * @return PIN pad manager.
     */
    public static PinPadManager getInstance(Context context) {
        // Only the first successful call's context is used; later contexts are ignored while an
        // instance exists.
        if (instance == null) {
            try {
                instance = new PinPadManager(context);
            } catch (Exception e) {
                // On failure the trace is printed and instance stays null, so the next call tries
                // again.
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Download key using master key.
     *
     * @param keyType   pinpad key type
     * @param key       key
     * @param checkData key check value.
     * @throws DeviceException device exception
     * @see #updateMainKey(byte, byte, byte[], byte[])
     */
    public void injectKey(int keyType, byte[] key, byte[] checkData)
            throws DeviceException {
        // Only device error codes reach the caller as DeviceException. A RemoteException is
        // printed and rethrown as an IllegalStateException.
        try {
            DeviceErrorUtil.throwIfError(
                    service.verifyMac(keyType, key, checkData));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }


    public void updateKeyWithDerivation(byte mode, byte keyIndex, byte keyType, byte[] data, byte[] extra) throws DeviceException {
        try {
            // All five arguments pass to the service unchanged; a non-success code is raised by
            // throwIfError.
            int result = service.verifyPinBlock(mode, keyIndex, keyType, data, extra);
            DeviceErrorUtil.throwIfError(result);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load encrypted working key.
     *
     * @param masterKey master key.
     * @param key       data to be trans.
     * @param checkData data check value.
     * @throws DeviceException device exception.
     */
    public void loadEncryptedKey(int masterKey, byte[] key,
                                 byte[] checkData) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(
                    service.loadWorkingKey(masterKey, key, checkData));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * 下载SM4的主密钥
     *
     * @param workingKeyType 密钥类型,必须是TYPE_SM4_MAK、TYPE_SM4_TDK或TYPE_SM4_PIK
     * @param schemeId       加密方案ID
     * @param workingKey     工作主密钥密文
     * @param checkValue     校验值
     * @throws DeviceException
     * @see #loadDesMainKey(int, int, int, byte[], byte[])
     */
    public void loadSm4MainKey(int workingKeyType, int schemeId, byte[] workingKey, byte[] checkValue) throws DeviceException {
        try {
            // Accepts only 6..8 (TYPE_SM4_MAK..TYPE_SM4_PIK). ParameterException is not a
            // RemoteException, so it escapes this try.
            if (workingKeyType < TYPE_SM4_MAK || workingKeyType > TYPE_SM4_PIK) {

                throw new ParameterException("SM4 MainKey type must be MAINKEY_TYPE_SM4_MAK,MAINKEY_TYPE_SM4_TDK or MAINKEY_TYPE_SM4_PIK");
            }
            int result = service.updateKey(workingKeyType, schemeId, workingKey, checkValue);
            DeviceErrorUtil.throwIfError(result);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * 下载SM4的工作主密钥
     * DES加密针对此方法无效
     *
     * @param workingKeyType 密钥类型
     * @param mainKeySlotId  主密钥槽位
     * @param worksKeySlotId 工作密钥槽位
     * @param keyBlock       工作主密钥密文
     * @param checkValue     校验值
     * @throws DeviceException
     * @see #loadDesMainKey(int, int, int, byte[], byte[])
     */
    public void loadSm4WorkKey(int workingKeyType, int mainKeySlotId, int worksKeySlotId, byte[] keyBlock, byte[] checkValue) throws DeviceException {
        // Accepts only the _EXT types 9..11. The check runs before the try, so a rejected type
        // never reaches the service.
        if (workingKeyType < TYPE_SM4_MAK_EXT || workingKeyType > TYPE_SM4_PIK_EXT) {

            throw new ParameterException("SM4 MainKey type must be MAINKEY_TYPE_SM4_MAK,MAINKEY_TYPE_SM4_TDK or MAINKEY_TYPE_SM4_PIK");
        }
        try {
            int result = service.loadKeyBlock(workingKeyType, mainKeySlotId, worksKeySlotId,keyBlock, checkValue);

            DeviceErrorUtil.throwIfError(result);

        }
        catch (RemoteException e) {

            e.printStackTrace();
            throw new IllegalStateException(e);
        }


    }


    /**
     * 下载主密钥,密钥为DES密钥
     *
     * @param masterKeyType  主密钥类型
     * @param schemeId       密钥注入方案
     * @param masterKeySlot  密钥槽位
     * @param masterKey      密钥密文
     * @param siganture      数字签名
     * @throws DeviceException 设备异常
     * @see #TYPE_DES_MAK
     * @see #TYPE_DES_TDK
     * @see #TYPE_DES_PIK
     * @see #KEY_SLOT_0
     * @see #KEY_SLOT_1
     * @see #KEY_SLOT_2
     * @see #KEY_SLOT_3
     */
    public void loadDesMainKey(int masterKeyType, int schemeId, int masterKeySlot, byte[] masterKey, byte[] siganture) throws DeviceException {
        int result = 0;
        // Accepts only the DES types 1..3. ParameterException is thrown before any service call.
        if (masterKeyType < TYPE_DES_MAK || masterKeyType > TYPE_DES_PIK) {
            throw new ParameterException();
        }
        try {
            result = service.encryptBlock(masterKeyType, schemeId, masterKeySlot, masterKey, siganture);
            DeviceErrorUtil.throwIfError(result);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * 进入密码输入
     *
     * @param timeoutSecond 接收密码时间
     * @param testListener  回调事件
     */
    public void requestPinEntry(final byte timeoutSecond, final ProduceTestListener testListener) {
        try {
            // Results reach testListener through the bridge, which also holds this manager;
            // nothing is returned here.
            service.startProduceTest(timeoutSecond, new ProduceTestCallbackBridge(PinPadManager.this, testListener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send raw command to  miniEMV.
     *
     * @param cmd cmd data.
     * @return response data
     * @throws DeviceException device exception
     */
    public byte[] sendRawCommand(byte[] cmd)  throws DeviceException {
        try {
            // Callers must handle a null return on a failed remote call, as well as
            // DeviceException on a device error.
            BinderRet ret = service.getKeyData(cmd);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置键盘模式
     *
     * @param mode 键盘模式
     * @throws DeviceException device exception
     */
    public void setPinEntryTimeout(int mode) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(service.setKeyboardMode(mode));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置密码时间
     *
     * @param time 时间
     * @throws DeviceException device exception
     */
    public void setKeyTimeout(long time) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(service.setTime(time));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 脱机密码验证
     *
     * @param cmd cmd data.
     * @throws DeviceException device exception
     */
    public void signPin(PINSignCmd cmd) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(service.signPin(cmd));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Download or update master key to pin pad.
     *
     * @param workingKey  working key.
     * @param bakKey      backup key.
     * @param keyData     content of working key template.
     * @param checkData   check data.
     * @throws DeviceException device exception
     * @see #injectKey(int, byte[], byte[])
     */
    public void updateMainKey(byte workingKey, byte bakKey, byte[] keyData, byte[] checkData)
            throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(
                    service.calcDes(workingKey,bakKey,keyData,checkData));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onBinderReady(IBinder service) {
        // Every service call in this class goes through the interface assigned here.
        this.service = PinPadStub.asInterface(service);
    }

    /**
     * Reset pin pad.
     */
    public void reset() {
        try {
            service.clearKeys();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancel pin entry.
     */
    public void cancelPinEntry() {
        try {
            service.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send tagged command to  miniEMV.
     * miniEMV command format define as TLV.
     * The tag is command code.
     *
     * @param tag  Command code.
     * @param body Command body.
     * @return response data
     * @throws DeviceException device exception
     */
    public byte[] sendTaggedCommand(int tag, byte[] body) throws DeviceException {
        try {
            // This catches Exception because OutputStream.write(byte[]) declares IOException. Any
            // exception here other than DeviceException, including the NullPointerException from a
            // null body, is printed and ends in a null return.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // write(int) keeps only the low 8 bits, so tag must fit one byte. For example, 0x1A2
            // is sent as 0xA2, followed by the body.
            baos.write(tag);
            baos.write(body);
            BinderRet ret = service.processData(baos.toByteArray());
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (DeviceException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Send command to  miniEMV.
     *
     * @param cmd cmd data.
     * @return response data
     * @throws DeviceException device exception
     * @deprecated
     */
    @Deprecated
    public byte[] sendCommand(byte[] cmd) throws DeviceException {
        try {
            // cmd is sent as given, with no tag byte added.
            BinderRet ret = service.processData(cmd);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypt data.
     *
     * @param ds EDSCmd
     * @return response data
     * @throws DeviceException
     */
    public byte[] encryptData(EDSCmd ds) throws DeviceException {
        try {
            BinderRet ret = service.computeEds(ds);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    ///< RSA encrypt data.
    public byte[] rsaEncrypt(EDRSACmd cmd) throws DeviceException {
        try {
            BinderRet ret = service.rsaCrypt(cmd);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Send command to  miniEMV.
     * miniEMV command format define as TLV.
     * The tag is command code.
     *
     * @param cmd  Command code.
     * @param body Command body.
     * @return response data
     * @throws DeviceException device exception
     */
    public byte[] sendCommandWithCode(int cmd, byte[] body) throws DeviceException {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Only the low 8 bits of cmd are written. For example, 0x105 is sent as 0x05.
            baos.write(cmd);
            baos.write(body);
            BinderRet ret = service.processData(baos.toByteArray());
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (DeviceException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Send command to  miniEMV.
     *
     * @param cmdId     command type id.
     * @param subCmdId  sub command type id.
     * @param body      command body.
     * @param duKptData Ksn data.
     * @return response data
     * @throws DeviceException device exception.
     */
    public byte[] sendFramedCommand(byte cmdId, byte subCmdId, byte[] body, byte[] duKptData) throws DeviceException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The frame is cmdId, subCmdId, body, then duKptData, with no length fields. A null
            // part is skipped. For example, 0x80, 0x05, null, {0x01,0x02} gives 80 05 01 02.
            baos.write(cmdId);
            baos.write(subCmdId);
            if (body != null) {
                baos.write(body, 0, body.length);
            }

            if (duKptData != null) {
                baos.write(duKptData, 0, duKptData.length);
            }

            // The framed bytes go to getCheckValue, not processData.
            BinderRet ret = service.getCheckValue(baos.toByteArray());
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Send PIN  command to  miniEMV.
     * The tag is command code.
     *
     * @param cmd  Command code.
     * @param body Command body.
     * @return response data.
     * @throws DeviceException device exception.
     * @see #sendCommandWithCode(int, byte[])
     */
    public byte[] sendCommandWithPrefix(byte cmd, byte[] body) throws DeviceException {
        // body is passed in the duKptData slot with a null body, so the frame is 0x80, cmd, then
        // body.
        return sendFramedCommand((byte) 0x80, cmd, null, body);
    }

    /**
     * Tranceive raw data.
     *
     * @param data command data.
     * @return response data.
     * @throws Exception DeviceException
     */
    public byte[] sendRawData(byte[] data) throws Exception {
        try {
            // On RemoteException this returns null without printing; other exceptions propagate
            // under the declared throws Exception.
            BinderRet ret = service.transformData(data);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * Get MAC.
     *
     * @param getMacCmd GetMacCmd
     * @return mac data.
     * @throws DeviceException device exception.
     */
    public byte[] getMac(GetMacCmd getMacCmd) throws DeviceException {
        try {
            BinderRet ret = service.getMac(getMacCmd);
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get PIN.
     *
     * @param pinCmd   GetPinCmd
     * @param callback PinInputCallback
     * @see GetPinCmd
     * @see PinInputCallback
     */
    public void getPin(GetPinCmd pinCmd, PinInputCallback callback) {
        try {
            service.getPin(pinCmd, new PinEventPoster(PinPadManager.this, callback));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get PINPAD version and module information.
     *
     * @return PINPAD version.
     * @throws DeviceException device exception.
     */
    public PINPadVersion getVersion() throws DeviceException {
        try {
            BinderRet ret = service.getDeviceInfo();
            DeviceErrorUtil.throwIfError(ret.getCode());
            // The cast throws ClassCastException if the service returns a parcelable of another
            // type.
            return (PINPadVersion) ret.getParcelable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Get session counter.
     *
     * @return session counter.
     * @throws DeviceException device exception.
     */
    public long getSessionCounter() throws DeviceException {
        try {
            long ret = service.getTime();
            // Negative values are error codes, narrowed to int for throwIfError; zero and above
            // are returned as the counter.
            if (ret < 0L) {
                DeviceErrorUtil.throwIfError((int) ret);
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            // -1 is returned on a failed remote call, so callers should treat any negative value
            // as failure.
            return -1L;
        }
    }

    /**
     * Get random number.
     *
     * @return random data.
     * @throws DeviceException DeviceException
     */
    public byte[] getRandomNumber() throws DeviceException {
        try {
            // The random bytes are the data of the service's getStatus reply.
            BinderRet ret = service.getStatus();
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
