// Stand-in for the POS system service's security service, a PIN entry device (PED)
// ("com.pos.service.security"), reached by com.pos.sdk.security.PosSecurityManager. It keeps keys
// by slot, checks their KCV, unwraps keys sent under another slot's key, and turns the PIN the
// test types (enterPin) into an ISO 9564 format 0 PIN block encrypted under the PIN key. Other
// PosSecurityService calls are refused.
package com.pos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PosSecurityService;
import com.pos.sdk.security.SecurityListener;
import com.pos.sdk.security.SecurityListenerStub;

import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PosSecurityHost extends Binder {
    public static final int OK = 0;
    public static final int ERR_NO_KEY = -2;
    public static final int ERR_KCV = -3;
    public static final int ERR_PIN_LENGTH = -4;
    public static final int ERR_KEY_LENGTH = -5;

    private final Map<Integer, byte[]> keys = new HashMap<>();
    private SecurityListener listener;
    private boolean pinCallback;
    private int pinKey = -1;
    private int minLength;
    private int maxLength;
    private String pan;
    private SecurityListener pinListener;

    PosSecurityHost() {
        PosSecurityService service = (PosSecurityService) Proxy.newProxyInstance(PosSecurityService.class.getClassLoader(),
                new Class<?>[]{PosSecurityService.class}, (proxy, method, args) -> call(method.getName(), args));
        attachInterface(service, PosSecurityService.class.getName());
    }

    private synchronized Object call(String name, Object[] args) {
        switch (name) {
            case "asBinder":
                return this;
            case "registerSecurityListener":
                listener = remote(((SecurityListener) args[0]).asBinder());
                return null;
            case "unregisterSecurityListener":
                listener = null;
                return null;
            case "setPinCallback":
                pinCallback = (Boolean) args[0];
                return null;
            case "writeKeyWithInfo":
                return writeKey((PedKeyInfo) args[0], (PedKcvInfo) args[1]);
            case "startPinEntry":
                return startPinEntry((Integer) args[0], (Integer) args[1], (Integer) args[2],
                        (byte[]) args[4], (IBinder) args[6]);
            case "toString":
                return "PosSecurityService stand-in";
            case "hashCode":
                return System.identityHashCode(this);
            case "equals":
                return args[0] == this;
            default:
                throw new UnsupportedOperationException("PosSecurityService." + name + " is not served by the stand-in");
        }
    }

    private static SecurityListener remote(IBinder binder) {
        return SecurityListenerStub.asInterface(new RemoteBinder(binder));
    }

    public synchronized boolean isPinCallbackEnabled() {
        return pinCallback;
    }

    /**
     * Keys sent under another slot's key (encryKeyId other than keyId) are decrypted with it
     * first. A KCV given with a non-zero mode must equal the first bytes of the key's encryption
     * of eight zero bytes.
     */
    private int writeKey(PedKeyInfo info, PedKcvInfo kcv) {
        byte[] key = Arrays.copyOf(info.keydata, info.keydataLen);
        if (key.length != 16 && key.length != 24) {
            return ERR_KEY_LENGTH;
        }
        try {
            if (info.encryKeyId != info.keyId && info.encryKeyId > 0) {
                byte[] wrapping = keys.get(info.encryKeyId);
                if (wrapping == null) {
                    return ERR_NO_KEY;
                }
                key = PinBlocks.tdes(wrapping, key, false);
            }
            if (kcv != null && kcv.kcvMode != PedKcvInfo.KCV_MODE_NONE) {
                byte[] check = PinBlocks.tdes(key, new byte[8], true);
                if (kcv.kcv == null || !Arrays.equals(Arrays.copyOf(check, kcv.kcv.length), kcv.kcv)) {
                    return ERR_KCV;
                }
            }
        } catch (GeneralSecurityException e) {
            return ERR_KEY_LENGTH;
        }
        keys.put(info.keyId, key);
        return OK;
    }

    private int startPinEntry(int keyIndex, int min, int max, byte[] panBytes, IBinder callback) {
        if (!keys.containsKey(keyIndex)) {
            return ERR_NO_KEY;
        }
        pinKey = keyIndex;
        minLength = min;
        maxLength = max;
        pan = new String(panBytes);
        pinListener = remote(callback);
        return OK;
    }

    /**
     * The cardholder types pin and confirms. The listener of the running entry gets the encrypted
     * PIN block, or ERR_PIN_LENGTH and no block when the length is outside the entry's limits.
     */
    public void enterPin(String pin) throws RemoteException, GeneralSecurityException {
        SecurityListener target;
        byte[] block = null;
        int result;
        synchronized (this) {
            if (pinListener == null) {
                throw new IllegalStateException("no PIN entry running");
            }
            target = pinListener;
            pinListener = null;
            if (pin.length() < minLength || pin.length() > maxLength) {
                result = ERR_PIN_LENGTH;
            } else {
                block = PinBlocks.tdes(keys.get(pinKey), PinBlocks.format0(pin, pan), true);
                result = OK;
            }
        }
        target.onPedPinBlockRet(result, block);
    }
}
