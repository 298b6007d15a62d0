package com.pos.sdk.security;

import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.servicemanager.PosServiceManager;

import java.util.ArrayList;

import pos.PosConstants;
import pos.PosLog;

/**
 * Process-wide gateway to the security (PED) service. Service events reach the registered
 * PosSecurityCallbacks through SecurityListenerRelay and PosSecurityEventHandler. Each call looks
 * the service up again; a missing service or a RemoteException gives -1.
 */
public class PosSecurityManager {
    private static final String TAG = "PosSecurityManager";
    public static final boolean DEBUG = PosConstants.DEBUG;
    private static PosSecurityManager instance;

    /**
     * Guarded by synchronizing on the list itself.
     */
    final ArrayList listeners = new ArrayList();
    PosSecurityEventHandler eventHandler;
    private final SecurityListenerRelay relay;

    private PosSecurityManager() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        if (looper != null) {
            eventHandler = new PosSecurityEventHandler(this, this, looper);
        }
        relay = new SecurityListenerRelay(this);
    }

    public static synchronized PosSecurityManager getInstance() {
        if (instance == null) {
            instance = new PosSecurityManager();
        }
        return instance;
    }

    /**
     * The service object of this process, found under its interface name, or null.
     */
    private PosSecurityService getService() {
        IBinder binder = ServiceManager.getService(PosConstants.SERVICE_SECURITY);
        if (binder == null) {
            PosLog.logError(TAG, "security service not found");
            return null;
        }
        return (PosSecurityService) binder.queryLocalInterface(PosSecurityService.class.getName());
    }

    /**
     * Adds listener; the relay is registered with the service when the first listener arrives.
     * Without multi-listener support the new listener replaces the others.
     */
    public void registerListener(PosSecurityCallback listener) {
        synchronized (listeners) {
            if (listener == null || listeners.contains(listener)) {
                return;
            }
            if (!PosServiceManager.getInstance().allowsMultipleListeners()) {
                listeners.clear();
            }
            listeners.add(listener);
            if (listeners.size() == 1) {
                PosSecurityService service = getService();
                try {
                    if (service != null) {
                        service.registerSecurityListener(relay);
                    } else {
                        listeners.remove(listener);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    listeners.remove(listener);
                }
            }
        }
    }

    public void unregisterListener(PosSecurityCallback listener) {
        synchronized (listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                PosSecurityService service = getService();
                try {
                    if (service != null) {
                        service.unregisterSecurityListener(relay);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns PIN-entry callbacks to the registered listeners on (at the start of a transaction) or
     * off.
     */
    public void setPinCallback(boolean enable) {
        PosSecurityService service = getService();
        try {
            if (service != null) {
                service.setPinCallback(enable, relay.asBinder());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a key into the PED. Returns the service's code: 0 on success.
     */
    public int writeKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) {
        PosSecurityService service = getService();
        try {
            return service == null ? -1 : service.writeKeyWithInfo(keyInfo, kcvInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Starts PIN entry with the PIN key in keyIndex. The PIN block arrives later through
     * PosSecurityCallback.onPedPinBlockRet. Returns 0 if the entry started.
     */
    public int startPinEntry(int keyIndex, int minLen, int maxLen, int timeoutMs, byte[] pan, String prompt) {
        PosSecurityService service = getService();
        try {
            return service == null ? -1
                    : service.startPinEntry(keyIndex, minLen, maxLen, timeoutMs, pan, prompt, relay.asBinder());
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
