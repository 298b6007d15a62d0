/*
 * Singleton that starts and stops card detection on the RF card service. startDetect wraps the
 * caller's listener in an RfCardCallbackAdapter and registers it with the service; the adapter
 * posts each event through this manager's handler, which is bound to the main looper. stopDetect
 * asks the service to halt, and sendRaw and sendCommand pass byte commands straight through.
 */
package com.dralero.dev.rfcard;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

@ServiceInfo2(bName="dralero_device_rfcard", sName="DeviceRFCardService")
public class RfCardManager extends DeviceService {
    /**
     * The four type constants are distinct powers of two.
     */
    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_C = 4;
    public static final int TYPE_D = 8;

    private static RfCardManager instance;

    Handler handler = new Handler(Looper.getMainLooper());

    private IRFCard service;

    private RfCardManager(Context context) throws Exception {
        super(context);
    }

    /**
     * As in RfCardDevice, a failed constructor leaves the instance null and is retried on the next
     * call.
     */
    public static RfCardManager getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new RfCardManager(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    @Override
    protected void onBinderReady(IBinder binder) {
        this.service = RFCardStub.asInterface(binder);
    }

    /**
     * Returns false only on RemoteException; the service's result code goes through
     * DeviceErrorUtil.throwIfError.
     */
    public boolean sendRaw(byte[] apdu) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(this.service.verify(apdu));
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }

    public void startDetect(RfCardListener listener) throws DeviceException {
        try {
            // A RemoteException here is only printed, so the caller gets no signal that
            // registration failed.
            DeviceErrorUtil.throwIfError(this.service.registerListener(new RfCardCallbackAdapter(this, listener)).getCode());
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    public boolean sendCommand(byte[] capdu) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(this.service.write(capdu));
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }

    public void stopDetect() {
        try {
            // The halt result is discarded and no status check is made.
            this.service.halt();
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
