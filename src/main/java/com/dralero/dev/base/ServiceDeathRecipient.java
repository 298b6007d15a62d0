/*
 * Restarts and rebinds a DeviceService when its remote binder dies.
 */
package com.dralero.dev.base;

import android.os.IBinder;
import android.util.Log;

class ServiceDeathRecipient implements IBinder.DeathRecipient {

    final DeviceService service;

    ServiceDeathRecipient(DeviceService service) {
        this.service = service;
    }

    @Override
    public void binderDied() {
        // binder died, need to rebind
        Log.e("_DeathNote_", service.deviceName + "  is dead, restart it");
        try {
            service.startDeviceService();
            IBinder binder = service.getBinder();
            service.onBinderReady(binder);
            // Re-links this same recipient to the new binder so that later deaths are handled too;
            // any failure is only printed, with no retry.
            binder.linkToDeath(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
