package com.dralero.dev.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a DeviceService: bName is the binder name in the service registry, sName the action that
 * starts the device service. Read at runtime by DeviceService.loadAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceInfo2 {
    String bName();

    String sName();
}
