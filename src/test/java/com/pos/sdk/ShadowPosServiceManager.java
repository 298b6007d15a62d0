package com.pos.sdk;

import android.os.IBinder;
import android.os.ServiceManager;

import com.dralero.service.DeviceHosts;
import com.pos.service.PosTerminal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service registry of the test process: the POS terminal and device-service stand-ins are
 * registered here once, under their service names, and ServiceManager.getService finds them as
 * it would find the system's services; other names fall back to Robolectric's registry.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowPosServiceManager extends ShadowServiceManager {
    private static final Map<String, IBinder> SERVICES = new ConcurrentHashMap<>();
    private static PosTerminal terminal;
    private static DeviceHosts devices;

    /** The POS terminal stand-in, created and registered on first use. */
    public static synchronized PosTerminal terminal() {
        if (terminal == null) {
            terminal = new PosTerminal();
            SERVICES.putAll(terminal.binders());
        }
        return terminal;
    }

    /** The device-service stand-ins, created and registered on first use. */
    public static synchronized DeviceHosts devices() {
        if (devices == null) {
            devices = new DeviceHosts();
            SERVICES.putAll(devices.binders());
        }
        return devices;
    }

    /** Takes a service out of the registry (null) or puts a binder back. */
    public static void set(String name, IBinder binder) {
        if (binder == null) {
            SERVICES.remove(name);
        } else {
            SERVICES.put(name, binder);
        }
    }

    public static IBinder get(String name) {
        return SERVICES.get(name);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder binder = SERVICES.get(name);
        return binder != null ? binder : ShadowServiceManager.getService(name);
    }
}
