package com.pos.sdk.emvcore;

import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.servicemanager.PosServiceManager;

import java.util.ArrayList;

import pos.PosConstants;
import pos.PosLog;

/**
 * Process-wide gateway to the EMV core service. Service callbacks reach the registered
 * EmvCoreListeners through PosEmvCoreListenerImpl and EmvEventHandler. Each call looks the service
 * up again; a missing service or a RemoteException gives -1 (null for object results).
 */
public class EmvCoreManager {
    private static final String TAG = "PosEmvCoreManager";
    static final boolean debug = PosConstants.DEBUG;
    /**
     * Step code of runStep that starts card detection; the step's second value is the card-type
     * mask (1 = IC, 2 = magnetic stripe, 4 = contactless, as the callers set it).
     */
    public static final int STEP_DETECT_CARD = 1;
    private static EmvCoreManager instance;

    /**
     * Guarded by synchronizing on the list itself.
     */
    final ArrayList listeners = new ArrayList();
    EmvEventHandler handler;
    private final PosEmvCoreListenerImpl listenerStub;

    private EmvCoreManager() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        if (looper != null) {
            handler = new EmvEventHandler(this, this, looper);
        }
        listenerStub = new PosEmvCoreListenerImpl(this);
    }

    public static synchronized EmvCoreManager getInstance() {
        if (instance == null) {
            instance = new EmvCoreManager();
        }
        return instance;
    }

    /**
     * The service object of this process, found under its interface name, or null.
     */
    private PosEmvCore getService() {
        IBinder binder = ServiceManager.getService(PosConstants.SERVICE_EMV_CORE);
        if (binder == null) {
            PosLog.logError(TAG, "emv core service not found");
            return null;
        }
        return (PosEmvCore) binder.queryLocalInterface(PosEmvCore.class.getName());
    }

    /**
     * Adds listener; the service listener is set when the first one arrives. Without
     * multi-listener support the new listener replaces the others.
     */
    public void registerListener(EmvCoreListener listener) {
        if (debug) {
            PosLog.logDebug(TAG, "registerListener listener= " + listener);
        }
        synchronized (listeners) {
            if (listener == null || listeners.contains(listener)) {
                return;
            }
            if (!PosServiceManager.getInstance().allowsMultipleListeners()) {
                listeners.clear();
            }
            listeners.add(listener);
            if (listeners.size() == 1) {
                PosEmvCore service = getService();
                try {
                    if (service == null) {
                        listeners.remove(listener);
                    } else {
                        service.setListener(listenerStub);
                    }
                } catch (RemoteException e) {
                    listeners.remove(listener);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removing the last listener also removes the service listener.
     */
    public void unregisterListener(EmvCoreListener listener) {
        synchronized (listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                PosEmvCore service = getService();
                try {
                    if (service != null) {
                        service.removeListener(listenerStub);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void reset() {
        PosEmvCore service = getService();
        try {
            if (service != null) {
                service.reset();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void abort() {
        PosEmvCore service = getService();
        try {
            if (service != null) {
                service.abort();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The contactless terminal transaction attributes (tag 9F66), from the service's QPboc
     * parameters.
     */
    public byte[] getTerminalTransAttr() {
        PosEmvCore service = getService();
        try {
            PosEmvQPbocParam param = service == null ? null : service.getQPbocParam();
            return param == null ? null : param.terminalTransAttr;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the terminal transaction attributes and keeps the other QPboc parameters. Returns
     * the service's code, or -1.
     */
    public int setTerminalTransAttr(byte[] attr) {
        PosEmvCore service = getService();
        try {
            PosEmvQPbocParam param = service == null ? null : service.getQPbocParam();
            if (param == null) {
                return -1;
            }
            param.terminalTransAttr = attr;
            return service.setQPbocParam(param);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public PosTermInfo getTermInfo() {
        PosEmvCore service = getService();
        try {
            return service == null ? null : service.getTermInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts detecting a card of the types in mode for timeoutMs milliseconds. The result arrives
     * through the listeners: onCardDetected with the card type, or onError (1 = timeout). Returns 0
     * if detection started.
     */
    public int detectCard(int mode, int timeoutMs) {
        PosEmvCore service = getService();
        try {
            if (service == null) {
                return -1;
            }
            service.setTimeout(timeoutMs);
            return service.runStep(STEP_DETECT_CARD, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The data of magnetic stripe track 1, 2 or 3 of the detected card, or null when the track is
     * empty.
     */
    public byte[] getTrackData(int track) {
        PosEmvCore service = getService();
        try {
            return service == null ? null : track == 2 ? service.getTrack2() : service.getTagBytes(track);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
