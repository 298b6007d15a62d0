// Stand-in for the terminal's PIN pad service ("dralero_device_pinpad"), reached by
// com.dralero.dev.pinpad.PinPadManager. It keeps a master key per slot (injectKey, KCV checked)
// and a working PIN key under it (loadEncryptedKey, sent encrypted under the master key). For a
// PIN entry (getPin) it shows one mask step per digit the test types (enterPin) and returns the
// ISO 9564 format 0 PIN block encrypted under the working key. Other PIN pad calls are refused.
package com.dralero.service;

import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.pinpad.EDRSACmd;
import com.dralero.dev.pinpad.EDSCmd;
import com.dralero.dev.pinpad.GetMacCmd;
import com.dralero.dev.pinpad.GetPinCmd;
import com.dralero.dev.pinpad.PINSignCmd;
import com.dralero.dev.pinpad.PinEventListener;
import com.dralero.dev.pinpad.PinEventListenerStub;
import com.dralero.dev.pinpad.PinPadStub;
import com.dralero.dev.pinpad.ProduceTestCallback;
import com.pos.service.PinBlocks;
import com.pos.service.RemoteBinder;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DevicePinPadHost extends PinPadStub {
    /** onFailed code of a PIN entry without a working key in its slot. */
    public static final int ERROR_NO_KEY = 1;

    private final Map<Integer, byte[]> masterKeys = new HashMap<>();
    private final Map<Integer, byte[]> workingKeys = new HashMap<>();
    private GetPinCmd pinCmd;
    private PinEventListener pinListener;

    /** Stores a plain master key in slot keyIndex; checkData, when given, must be its KCV. */
    @Override
    public synchronized int verifyMac(int keyIndex, byte[] key, byte[] checkData) {
        if (!kcvMatches(key, checkData)) {
            return DeviceErrorUtil.ERROR_PARAM;
        }
        masterKeys.put(keyIndex, key);
        return 0;
    }

    /** Stores the working key sent encrypted under the master key of slot keyIndex. */
    @Override
    public synchronized int loadWorkingKey(int keyIndex, byte[] data, byte[] extra) {
        byte[] master = masterKeys.get(keyIndex);
        if (master == null) {
            return DeviceErrorUtil.ERROR_PARAM;
        }
        try {
            byte[] key = PinBlocks.tdes(master, data, false);
            if (!kcvMatches(key, extra)) {
                return DeviceErrorUtil.ERROR_PARAM;
            }
            workingKeys.put(keyIndex, key);
            return 0;
        } catch (GeneralSecurityException e) {
            return DeviceErrorUtil.ERROR_PARAM;
        }
    }

    private static boolean kcvMatches(byte[] key, byte[] kcv) {
        if (kcv == null || kcv.length == 0) {
            return true;
        }
        try {
            return Arrays.equals(Arrays.copyOf(PinBlocks.tdes(key, new byte[8], true), kcv.length), kcv);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public synchronized void getPin(GetPinCmd cmd, PinEventListener listener) throws RemoteException {
        PinEventListener remote = PinEventListenerStub.asInterface(new RemoteBinder(listener.asBinder()));
        if (!workingKeys.containsKey(cmd.keyIndex)) {
            remote.onFailed(ERROR_NO_KEY, "no PIN key in slot " + cmd.keyIndex);
            return;
        }
        pinCmd = cmd;
        pinListener = remote;
    }

    /** The cardholder types pin on the pad and confirms it. */
    public void enterPin(String pin) throws RemoteException, GeneralSecurityException {
        PinEventListener target;
        byte[] block;
        synchronized (this) {
            if (pinListener == null) {
                throw new IllegalStateException("no PIN entry running");
            }
            target = pinListener;
            pinListener = null;
            block = PinBlocks.tdes(workingKeys.get(pinCmd.keyIndex), PinBlocks.format0(pin, new String(pinCmd.pan)), true);
        }
        for (int i = 1; i <= pin.length(); i++) {
            target.updateMask(i);
        }
        target.onPinBlock(block);
    }

    /** Cancels the running PIN entry. */
    @Override
    public void reset() throws RemoteException {
        PinEventListener target;
        synchronized (this) {
            target = pinListener;
            pinListener = null;
        }
        if (target != null) {
            target.onCancel();
        }
    }

    @Override
    public synchronized void clearKeys() {
        masterKeys.clear();
        workingKeys.clear();
    }

    private static UnsupportedOperationException refused(String call) {
        return new UnsupportedOperationException("PinPadApi." + call + " is not served by the stand-in");
    }

    @Override
    public int calcDes(byte mode, byte keyIndex, byte[] data, byte[] extra) {
        throw refused("calcDes");
    }

    @Override
    public BinderRet computeEds(EDSCmd cmd) {
        throw refused("computeEds");
    }

    @Override
    public int encryptBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) {
        throw refused("encryptBlock");
    }

    @Override
    public BinderRet getCheckValue(byte[] data) {
        throw refused("getCheckValue");
    }

    @Override
    public BinderRet getDeviceInfo() {
        throw refused("getDeviceInfo");
    }

    @Override
    public BinderRet getKeyData(byte[] data) {
        throw refused("getKeyData");
    }

    @Override
    public BinderRet getMac(GetMacCmd cmd) {
        throw refused("getMac");
    }

    @Override
    public long getTime() {
        throw refused("getTime");
    }

    @Override
    public BinderRet getStatus() {
        throw refused("getStatus");
    }

    @Override
    public int loadKeyBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) {
        throw refused("loadKeyBlock");
    }

    @Override
    public BinderRet processData(byte[] data) {
        throw refused("processData");
    }

    @Override
    public BinderRet rsaCrypt(EDRSACmd cmd) {
        throw refused("rsaCrypt");
    }

    @Override
    public int setKeyboardMode(int mode) {
        throw refused("setKeyboardMode");
    }

    @Override
    public int setTime(long time) {
        throw refused("setTime");
    }

    @Override
    public int signPin(PINSignCmd cmd) {
        throw refused("signPin");
    }

    @Override
    public void startProduceTest(byte mode, ProduceTestCallback callback) {
        throw refused("startProduceTest");
    }

    @Override
    public BinderRet transformData(byte[] data) {
        throw refused("transformData");
    }

    @Override
    public int updateKey(int keyIndex, int keyType, byte[] data, byte[] extra) {
        throw refused("updateKey");
    }

    @Override
    public int verifyPinBlock(byte mode, byte keyIndex, byte keyType, byte[] data, byte[] extra) {
        throw refused("verifyPinBlock");
    }
}
