/*
 * Shares one Baidu LocationClient among all helper instances and tracks its users with a reference
 * count, so several callers can start the client and release it. It also offers one-shot location
 * requests that time out. The constructor creates the shared client under a static lock if it does
 * not exist yet. startClient increments the count and starts the client, and releaseClient
 * decrements it and stops the client once it reaches zero. requestLocationWithTimeout takes a
 * reference and registers a BaseLocationListener that delivers the first fix. It also posts a
 * main-thread timeout that delivers null unless the listener has already set the shared completion
 * flag. BaseLocationListener also turns SDK diagnostic codes into text stored on the helper it is
 * attached to.
 */
package com.solravio.jtg.bgt.helper.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocateServiceHelper {
    private static final String TAG = "LocateServiceHelper";
    /**
     * Timeout in milliseconds (8 seconds) that requestLocation passes to
     * requestLocationWithTimeout.
     */
    public static final long DEFAULT_TIMEOUT = 8000L;
    private final Context appContext;
    /**
     * Static, so every helper instance drives the same client; it stays null if creation threw
     * before assignment, and every public method checks for that.
     */
    private static LocationClient client;
    /**
     * Per-instance text written by listeners attached to this helper, so two helpers sharing the
     * client keep separate diagnostics.
     */
    private String diagnosticMessage;
    /**
     * Kept at zero or above because releaseClient clamps it; the client is stopped only when it
     * returns to zero.
     */
    private static int refCount = 0; // 引用计数（用于跟踪 startClient/releaseClient）
    /**
     * Guards client creation and every start, stop and count change, so concurrent callers cannot
     * create two clients or race on the count.
     */
    private static final Object lock = new Object(); // 线程同步锁

    public LocateServiceHelper(@NonNull Context context) {
        // The application context is held instead of the caller's context; it also supplies the
        // main looper for timeouts.
        this.appContext = context.getApplicationContext();
        try {
            synchronized (LocateServiceHelper.lock) {
                // 单例模式管理百度定位服务
                if (client == null) {
                    // 隐私合规：启动前声明同意
                    LocationClient.setAgreePrivacy(true);
                    client = new LocationClient(appContext);
                    client.setLocOption(buildDefaultOption());
                }
            }
        } catch (Exception e) {
            // Creation errors are printed and swallowed, so the object is still built; with a null
            // client, requests answer null at once.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread after the timeout; if the listener already delivered a fix,
     * complete[0] is true and nothing happens. Otherwise it removes the listener, returns the
     * reference taken by startClient and reports null.
     */
    private void onLocateTimeout(boolean[] complete, BaseLocationListener listener, LocationCallback callback) {
        if (complete[0]) return;
        unregisterListener(listener);
        releaseClient();
        if (callback != null) {
            callback.onLocationResult(null);
        }
    }

    /**
     * Options can only be swapped on a stopped client, so a running client is stopped first. It is
     * restarted only if it was running and some caller still holds a reference. Returns false
     * without changes when the option or the client is null.
     */
    private boolean updateOption(LocationClientOption option) {
        if (option == null || client == null) {
            return false;
        }
        synchronized (lock) {
            boolean start = client.isStarted();
            if (start) {
                // 1、stop
                client.stop();
            }
            // 2、修改配置
            client.setLocOption(option);
            if (start && refCount > 0) {
                // 3、如果之前已开启，重新开启
                client.start();
            }
            return true;
        }
    }

    /**
     * Each call must be balanced by one releaseClient; the client is started only if it is not
     * already running, so nested callers share one session.
     */
    public void startClient() {
        synchronized (lock) {
            refCount++;
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * Stops the client regardless of refCount, so holders that have not released it lose updates
     * too.
     */
    private void stopClient() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * 关闭前台定位，并移除通知栏
     */
    public void disableForegroundLocation () {
        // Does nothing when the client was never created.
        if (client != null) {
            client.disableLocInForeground(true);
        }
    }

    /**
     * 开启前台定位，在通知栏显示通知
     * @param notice 通知栏内容
     */
    public void enableForegroundLocation (int notificationId, Notification notice) {
        // Does nothing when the client was never created.
        if (client != null) {
            client.enableLocInForeground(notificationId, notice);
        }
    }

    /**
     * 默认配置：高精度 + 地址 + 位置描述
     */
    public LocationClientOption buildDefaultOption() {
        // Returns a new option object on each call; the constructor applies it only when it first
        // creates the shared client.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式为高精度
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要 POI 结果，可以在 BDLocation.getPoiList 中得到数据
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        option.setLocationNotify(true);//可选，设置是否当 GPS 有效时按照 1S 1 次频率输出 GPS 结果
        option.setIgnoreKillProcess(true);//可选，设置stop时是否不杀死定位进程
        option.setCoorType("bd09ll");//可选，设置百度经纬度坐标系
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);//可选，设置首次定位时是否需要 SDK 自动进行网络判断以缩短首次定位时间
        option.setOpenGnss(true);//可选，设置是否使用 gps
        option.SetIgnoreCacheException(false);//可选，设置是否忽略缓存异常
        // 5 × 60 × 1000 = 300000 ms.
        option.setWifiCacheTimeOut(5*60*1000);//可选，设置 wifi 列表缓存时间为5分钟
        option.setEnableSimulateGnss(false);//可选，设置是否开启可模拟 gnss 定位
        option.setNeedNewVersionRgc(true);//可选，是否需要新版本的结构化地址信息
        // A 2000 ms span makes the started client report fixes repeatedly, which is why one-shot
        // requests must guard against a second delivery.
        option.setScanSpan(2000);//可选，设置扫描间隔为2000毫秒
        return option;
    }

    /**
     * SDK exceptions are printed and ignored, so the timeout and result paths still go on to
     * releaseClient.
     */
    public void unregisterListener(@Nullable BaseLocationListener listener) {
        if (listener != null && client != null) {
            try {
                client.unRegisterLocationListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取SDK版本号
     */
    public String getSdkVersion() {
        // Returns null when no client exists.
        if (client != null) {
            return client.getVersion();
        }
        return null;
    }

    /**
     * 注册定位监听器
     */
    public boolean registerListener(BaseLocationListener listener) {
        // attach runs before registration so diagnostic callbacks arriving right after registering
        // can already reach this helper; returns false when the listener or client is null.
        if (listener != null && client != null) {
            listener.attach(this);
            client.registerLocationListener(listener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clamping means an extra release cannot drive the count negative: with a count of 1, one
     * release gives 0 and stops the client, and a second release leaves it at 0.
     */
    public void releaseClient() {
        synchronized (lock) {
            refCount--;
            if (refCount <= 0) {
                refCount = 0;
                if (client != null && client.isStarted()) {
                    client.stop();
                }
            }
        }
    }

    /**
     * Uses DEFAULT_TIMEOUT of 8000 ms.
     */
    public void requestLocation(LocationCallback callback) {
        requestLocationWithTimeout(DEFAULT_TIMEOUT, callback);
    }

    /**
     * 请求定位的通用方法
     * @param timeout   超时时间（毫秒）
     * @param callback  定位结果回调
     */
    public void requestLocationWithTimeout(long timeout, LocationCallback callback) {
        // Without a client the callback gets null synchronously and no reference is taken.
        if (client == null) {
            if (callback != null) {
                callback.onLocationResult(null);
            }
            return;
        }
        // A one-element array gives the anonymous listener and the timeout lambda one mutable flag
        // to share; captured locals must be effectively final.
        final boolean[] complete = {false};
        // Takes a reference before registering so the client is running when the listener starts
        // receiving fixes.
        startClient();

        BaseLocationListener listener = new BaseLocationListener() {
            @Override
            protected void onLocation(BDLocation location) {
                // Later periodic fixes arrive after the first, so only the first one is delivered.
                if (complete[0]) return;
                complete[0] = true;
                // The listener is removed and the reference released before the callback runs, so
                // the callback sees the request already finished.
                unregisterListener(this);
                releaseClient();
                if (callback != null) {
                    callback.onLocationResult(location);
                }
            }
        };

        // The client was checked above, so registration succeeds here. The timeout is posted to
        // the main looper and always runs; it returns early when a fix already arrived.
        registerListener(listener);
        // 设置定位超时处理
        new Handler(appContext.getMainLooper())
                .postDelayed(() -> onLocateTimeout(complete, listener, callback), timeout);
    }

    /**
     * 设置诊断信息
     */
    public void setDiagnosticMessage(String diagnosticMessage) {
        // Called from the listener's diagnostic callback; the value is overwritten on every
        // diagnostic and is not synchronized.
        this.diagnosticMessage = diagnosticMessage;
    }

    /**
     * 获取诊断信息
     */
    public String getDiagnosticMessage() {
        return diagnosticMessage;
    }

    /**
     * 定位基类
     */
    public static abstract class BaseLocationListener extends BDAbstractLocationListener {
        private static final String TAG = "BaseLocationListener";
        /**
         * Null until registerListener calls attach; while null, diagnostic text is built but
         * dropped.
         */
        private LocateServiceHelper owner;

        /**
         * 绑定父类LocateServiceHelper依赖
         */
        protected void attach(LocateServiceHelper helper) {
            this.owner = helper;
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        /**
         * 定位诊断信息回调
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Builds text from the locType and diagnosticType pair. A known locType with an
            // unmatched diagnosticType leaves only the prefix, and any other locType gets the
            // unknown-error text; the result replaces the owner's message.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuilder sb = new StringBuilder(256);
            sb.append("诊断结果: ");
            if (locType == 161) {// 网络定位
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) { // 离线定位诊断
                if (diagnosticType == 3) {
                    sb.append("离线定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 62) { // 定位失败
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查GPS是否打开，运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 167) { // 定位服务端定位失败
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            } else {
                sb.append("未知异常");
            }
            if (owner != null) {
                owner.setDiagnosticMessage(sb.toString());
            }
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // When the SDK marks the fix as mocked (strategy above zero) and supplies a real
            // location, the real coordinates, address and altitude are copied into the same
            // BDLocation object. The listener's subclass therefore receives the corrected values.
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                location.getRadius();
                String addrStr = location.getAddrStr();
                double altitude = location.getAltitude();
                location.getLocType();

                // 可能存在的虚拟定位信息
                int mockGnssStrategy = location.getMockGnssStrategy();
                location.getMockGnssProbability();

                // 如果存在虚拟定位，进行虚拟定位数据的真实数据获取
                BDLocation realLocation = location.getReallLocation();
                if (mockGnssStrategy > 0 && realLocation != null) {
                    Log.d(TAG, "onReceiveLocation() called with: location = [存在虚拟定位]");
                    latitude = realLocation.getLatitude();
                    longitude = realLocation.getLongitude();
                    // 使用真实位置的地址和海拔
                    addrStr = realLocation.getAddrStr();
                    altitude = realLocation.getAltitude();
                }
                // Logged before the overwrite, so it shows the reported coordinates next to the
                // real ones held in realLocation.
                Log.d(TAG, "onReceiveLocation() called with: location = [" + new LocationInfo(location) + "]");

                // 最终确定的定位信息
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAddrStr(addrStr);
                location.setAltitude(altitude);
            }
            // Also called with null, so onLocation implementations must accept a null location.
            onLocation(location);
        }

        /**
         * 定位成功的回调
         * @param location    定位结果
         */
        protected abstract void onLocation(BDLocation location);
    }

    /**
     * Receives null on timeout or when no client exists; otherwise it gets the first fix, possibly
     * with mocked coordinates replaced.
     */
    public interface LocationCallback {
        void onLocationResult(@Nullable BDLocation location);
    }
}
