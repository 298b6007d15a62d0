/*
 * Drives a location SDK client and carries its diagnostics back to the caller. The constructor
 * creates the client with a shared default option, listeners register through registerListener,
 * and start and stop toggle the client under the helper's lock. On startWithPermissions, a join
 * point for start and a StartLocationClosure are built and given to
 * PermissionAspect.aroundJoinPoint together with this method's @Permissions annotation. If the
 * aspect proceeds, the closure calls startLocationClient. BaseLocationListener turns diagnostic
 * codes into Chinese text and stores it on its owning helper, where getDiagnosticMessage reads it.
 */
package com.solravio.jtg.bgt.helper;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solravio.jtg.bgt.aop.Permissions;
import com.solravio.jtg.bgt.aop.PermissionAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Wraps one LocationClient per instance. startWithPermissions() starts it only through the
 * permission aspect, while start() starts it directly.
 */
public class LocationServiceHelper {
    /**
     * The lock is per instance, so start, stop and startLocationClient only serialize calls on the
     * same helper.
     */
    private Object lock = new Object();
    private static final String TAG = "LocationServiceHelper";
    /**
     * Static and built lazily, so every helper's client starts with the same option object.
     */
    private static LocationClientOption defaultOption = null;
    private static LocationClientOption currentOption;

    private LocationClient client;

    public LocationServiceHelper(Context context) {
        synchronized (lock) {
            try {
                if (client == null) {
                    client = new LocationClient(context);
                    client.setLocOption(getLocationOption());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built on the first call only; later calls return the same instance, including any changes
     * callers made to it.
     */
    public LocationClientOption getLocationOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();

            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式为高精度

            defaultOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
            //bd09ll：百度经纬度坐标

            defaultOption.setScanSpan(3000);//可选，设置发起定位请求的间隔，int类型，单位ms

            defaultOption.setIsNeedAddress(true);//可选，设置是否需要地址信息

            defaultOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息

            defaultOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果

            defaultOption.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

            defaultOption.setIgnoreKillProcess(true);//可选，设置是否在stop的时候杀死定位进程，true为不杀死

            defaultOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息

            defaultOption.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息

            defaultOption.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息

            defaultOption.setOpenGps(true);//可选，设置是否开启Gps定位

            defaultOption.setIsNeedAltitude(true);//可选，设置定位结果是否包含海拔高度信息
        }
        return defaultOption;
    }

    /**
     * Stays null until a registered listener receives a diagnostic callback.
     */
    public String getDiagnosticMessage() {
        return diagnosticMessage;
    }

    public String getSdkVersion() {
        return null != client ? client.getVersion() : null;
    }

    public boolean isStarted() {
        return null != client && client.isStarted();
    }

    /**
     * attach lets the listener write diagnostics back to this helper; nothing is attached and
     * false is returned when the listener or client is null.
     */
    public boolean registerListener(BaseLocationListener listener) {
        boolean isSuccess = false;
        if (null != listener && null != client) {
            listener.attach(this);
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    private String diagnosticMessage;

    public void setDiagnosticMessage(String diagnosticMessage) {
        this.diagnosticMessage = diagnosticMessage;
    }

    /**
     * A running client is stopped before the option is applied and is not restarted; call start or
     * startWithPermissions() again. Returns false if the option or client is null.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option != null && null != client) {
            if (client.isStarted()) client.stop();
            // Stored in a static field, so the most recent option set by any helper replaces it.
            currentOption = option;
            client.setLocOption(option);
            return true;
        }
        return false;
    }


    /**
     * Describes the method-execution join point of start(). It is built once in the static
     * initializer and passed to makeJP in startWithPermissions().
     */
    private static JoinPoint.StaticPart startStaticPart = null;

    static {
        // Runs once when the class loads, so startStaticPart is set before any call to
        // startWithPermissions.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LocationServiceHelper.java", LocationServiceHelper.class);
        startStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "start", "com.solravio.jtg.bgt.helper.LocationServiceHelper", "", "", "", "void"), 152);
    }

    // 权限切面放行后实际执行的启动定位逻辑
    static final void startLocationClient(LocationServiceHelper helper, JoinPoint joinPoint) {
        // Same guard as start(): only a non-null client that is not already running is started.
        synchronized (helper.lock) {
            if (null != helper.client && !helper.client.isStarted()) {
                helper.client.start();
            }
        }
    }

    /**
     * PermissionAspect reads these permissions and the tip text from the annotation on
     * startWithPermissions().
     */
    @Permissions(
            value = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION},
            permissionTip = "为了实现定位，请授予定位权限"
    )
    public void startWithPermissions() {
        try {
            // this serves as both the executing and target object of the join point handed to the
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(startStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The closure's state holds this helper and the join point; StartLocationClosure.run
            // unpacks them if the aspect proceeds.
            ProceedingJoinPoint proceedingJoinPoint = new StartLocationClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // The reflective lookup happens once; the static cache then serves every instance.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = LocationServiceHelper.class.getDeclaredMethod("startWithPermissions").getAnnotation(Permissions.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave unchanged without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    private static Annotation permissionAnnotation;

    /**
     * Starts without any permission check; does nothing when the client is null or already
     * running.
     */
    public void start() {
        synchronized (lock) {
            if (null != client && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * Does nothing when the client is null or not running.
     */
    public void stop() {
        synchronized (lock) {
            if (null != client && client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Only removes the listener from the client; the listener keeps its owner reference.
     */
    public void unregisterListener(BaseLocationListener listener) {
        if (null != listener && null != client) {
            client.unRegisterLocationListener(listener);
        }
    }

    // 在不声明受检异常的情况下重新抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Subclasses implement handleLocation; registerListener calls attach so diagnostic text
     * reaches the owning helper.
     */
    public abstract static class BaseLocationListener extends BDAbstractLocationListener {

        private static final String TAG = "BaseLocationListener";
        private LocationServiceHelper owner;

        protected void attach(LocationServiceHelper owner) {
            this.owner = owner;
        }

        /**
         * 接收热点定位数据回调
         *
         * @param respContent 相应数据;
         * @param successful  是否成功;
         */
        @Override
        public void onConnectHotSpotMessage(String respContent, int successful) {
            super.onConnectHotSpotMessage(respContent, successful);
        }

        /**
         * 接收定位诊断结果回调
         *
         * @param locType     错误定位类型;
         * @param diagnostic  诊断结果类型;
         * @param diagnosticMessage 诊断结果文字描述;
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnostic, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnostic, diagnosticMessage);
            // Only these locType values are told apart; diagnostic codes are matched as literals
            // under each one.
            final int networkLocTypeWiFi = 161;
            final int durationShortTypeFlightMode = 67;
            final int durationShortTypeServiceBlock = 62;
            final int permissionDeniedType = 167;
            StringBuilder sb = new StringBuilder(256);
            sb.append("诊断结果: ");
            // A known locType with an unlisted diagnostic stores only the "诊断结果: " prefix, for
            // example locType 161 with diagnostic 3; an unknown locType stores 未知异常 without the
            // SDK message.
            if (locType == networkLocTypeWiFi) {
                if (diagnostic == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnostic == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == durationShortTypeFlightMode) {
                if (diagnostic == 3) {
                    sb.append("离线定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == durationShortTypeServiceBlock) {
                if (diagnostic == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnostic == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查GPS是否打开，运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnostic == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnostic == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnostic == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == permissionDeniedType) {
                if (diagnostic == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            } else {
                sb.append("未知异常");
            }
            // owner stays null unless the listener was added through registerListener, and then
            // the text is dropped.
            if (null != owner) {
                owner.setDiagnosticMessage(sb.toString());
            }
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();        //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            float radius = location.getRadius();        //获取定位精度

            String addr = location.getAddrStr();    //获取详细地址信息

            int locType = location.getLocType();

            int id = location.getMockGpsStrategy();
            //mock gps概率
            int mockProbability = location.getMockGpsProbability();
            //获取当前疑似真实gps位置
            BDLocation l = location.getReallLocation();
            if (id > 0 && l != null) {
                double la = l.getLatitude();
                double lo = l.getLongitude();
                addr = l.getAddrStr();
            }
            // Subclasses receive the location object exactly as the SDK delivered it.
            handleLocation(location);
        }

        /**
         * Called once for every location the SDK delivers.
         */
        protected abstract void handleLocation(BDLocation location);
    }

}
