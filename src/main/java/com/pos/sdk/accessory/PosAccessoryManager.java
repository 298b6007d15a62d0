package com.pos.sdk.accessory;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.utils.PosByteArray;

import pos.PosConstants;
import pos.PosLog;

/**
 * Process-wide gateway to the accessory service. Each call looks the service up again; a missing
 * service or a RemoteException gives -1 (null for getVersion).
 */
public class PosAccessoryManager {
    private static final String TAG = "PosAccessoryManager";
    private static final PosAccessoryManager instance = new PosAccessoryManager();

    private PosAccessoryManager() {
    }

    public static PosAccessoryManager getInstance() {
        return instance;
    }

    private PosAccessoryService getService() {
        IBinder binder = ServiceManager.getService(PosConstants.SERVICE_ACCESSORY);
        if (binder == null) {
            PosLog.logError(TAG, "accessory service not found");
            return null;
        }
        return (PosAccessoryService) binder.queryLocalInterface(PosAccessoryService.class.getName());
    }

    public String getVersion() {
        PosAccessoryService service = getService();
        try {
            return service == null ? null : service.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int beep(boolean on, int frequency, int durationMs) {
        PosAccessoryService service = getService();
        try {
            return service == null ? -1 : service.beep(on, frequency, durationMs);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setLed(int leds, boolean on) {
        PosAccessoryService service = getService();
        try {
            return service == null ? -1 : service.setLed(leds, on);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getConfig(byte[] tags, PosByteArray rsp) {
        PosAccessoryService service = getService();
        try {
            return service == null ? -1 : service.getConfig(tags, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setRfRegister(int tag, int register, int value) {
        PosAccessoryService service = getService();
        try {
            return service == null ? -1 : service.setRfRegister(tag, register, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
