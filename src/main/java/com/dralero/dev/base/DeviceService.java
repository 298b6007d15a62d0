/*
 * Base for clients of a device service that is looked up by name in ServiceManager and started
 * through an Intent action when it is absent. Construction takes both names from the subclass's
 * ServiceInfo2 annotation, blocks until the binder is alive, hands the binder to the subclass
 * through onBinderReady and links a ServiceDeathRecipient. That recipient later repeats the start,
 * lookup and onBinderReady steps when the remote process dies.
 */
package com.dralero.dev.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * <pre>
 * 简要说明: 定义了{@link com.dralero.dev.base.DeviceService}, 每个{@link com.dralero.dev.base.DeviceService}
 * 都有一个与之对应的{@link com.dralero.dev.base.ServiceInfo2}标签信息, {@link com.dralero.dev.base.ServiceInfo2}
 * 中定义了服务的名称以及action。
 * </pre>
 */

public abstract class DeviceService {

    // 设备服务对应的名字,由各个实体类进行初始化
    String deviceName;

    private Context context;
    private String serviceAction;

    /**
     * Runs inside the base constructor, before the subclass constructor body and its field
     * initializers run, and again from ServiceDeathRecipient after a restart. Implementations
     * should therefore only assign fields that have no initializer.
     */
    protected abstract void onBinderReady(IBinder binder);

    public DeviceService(Context context) throws Exception {
        this.context = context;
        // Both names are still null at this point, so loadAnnotation reads the annotation and
        // throws IllegalArgumentException if the annotation is missing or either value is empty.
        loadAnnotation();
        IBinder binder = getBinder();
        onBinderReady(binder);
        try {
            binder.linkToDeath(new ServiceDeathRecipient(this), 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public DeviceService(Context context, String deviceName) throws Exception {
        this.context = context;
        loadAnnotation();
        // The given name replaces the annotation's bName after it is loaded, while the action
        // still comes from the annotation's sName.
        this.deviceName = deviceName;
        IBinder binder = getBinder();
        onBinderReady(binder);
        try {
            binder.linkToDeath(new ServiceDeathRecipient(this), 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the names used by later starts and lookups, such as those made by the death
     * recipient; it does not rebind.
     */
    public void setNames(String deviceName, String serviceAction){
        this.deviceName = deviceName;
        this.serviceAction = serviceAction;
    }

    public static Intent resolveService(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Returns null unless exactly one service matches: zero matches and two matches both give
        // null, which startDeviceService turns into an exception.
        if(resolveInfo == null || resolveInfo.size() != 1){
            return null;
        }

        ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;

        ComponentName component = new ComponentName(packageName, className);

        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);

        return explicitIntent;
    }

    private void loadAnnotation(){
        if(deviceName != null && serviceAction != null){
            return;
        }

        Annotation annotation = getClass().getAnnotation(ServiceInfo2.class);
        String bName = null;
        String sName = null;
        if(annotation instanceof ServiceInfo2){
            ServiceInfo2 info = (ServiceInfo2)annotation;
            bName = info.bName();
            sName = info.sName();
        }

        if(TextUtils.isEmpty(bName) || TextUtils.isEmpty(sName)){
            throw new IllegalArgumentException("unknown DeviceName");
        }
        deviceName = bName;
        serviceAction = sName;
    }

    /**
     * Polls every 50 ms with no limit on the number of tries, so the calling thread blocks until
     * the service registers an alive binder. The sleep comes after each lookup, so even a hit on
     * the first retry costs 50 ms.
     */
    final IBinder getBinder() throws Exception {
        IBinder binder = ServiceManager.getService(deviceName);
        if(binder == null || !binder.isBinderAlive()){
            startDeviceService();
            // 等待服务启动并注册
            do {
                binder = ServiceManager.getService(deviceName);
                Thread.sleep(50);
            } while (binder == null || !binder.isBinderAlive());
        }
        return binder;
    }

    final void startDeviceService() throws Exception {
        Intent serviceIntent = new Intent(serviceAction);
        ApplicationInfo ai = context.getApplicationInfo();
        // From target SDK 21 on, startService rejects implicit intents, so the action is first
        // resolved to an explicit component.
        if(ai.targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP){
            serviceIntent = resolveService(context, serviceIntent);
            if(serviceIntent == null){
                throw new Exception("Device Service Doesn't exsist");
            }
        }
        ComponentName name = context.startService(serviceIntent);
        if (name == null) {
            throw new Exception("Device Service Doesn't exsist");
        }
    }
}
