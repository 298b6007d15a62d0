package com.renletro.binder;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Looks up a system service binder by name through the platform's hidden ServiceManager; null
 * when there is none.
 */
class ServiceLookup {
    static IBinder getService(String name) throws ReflectiveOperationException {
        Class<?> serviceManager = Class.forName("android.os.ServiceManager");
        Method getService = serviceManager.getMethod("getService", String.class);
        return (IBinder) getService.invoke(null, name);
    }
}
