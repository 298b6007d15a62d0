package com.dralero.dev.serial;

import android.content.Context;
import android.os.IBinder;

import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;

/**
 * Binds the port-2 service and, once its binder is ready, installs it as the manager's device.
 */
@ServiceInfo2(bName="dralero_device_serial2", sName="DeviceSerialService")
class SerialPortService2 extends DeviceService {
    final SerialManager manager;
    private SerialDev device;

    public SerialPortService2(SerialManager manager, Context context) throws Exception {
        super(context);
        this.manager = manager;
        manager.device = device;
    }

    @Override
    protected void onBinderReady(IBinder binder) {
        // The first call comes from DeviceService's constructor, before manager is assigned; the
        // constructor hands device on then. Later calls (after a binder death) update it directly.
        device = SerialDevStub.asInterface(binder);
        if (manager != null) {
            manager.device = device;
        }
    }
}
