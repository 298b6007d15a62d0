/*
 * Activity base that starts continuous LocationClient updates as soon as its views are set up.
 * initViews builds and configures the client, then requests both location permissions. Once both
 * are granted, checkLocationSwitch either starts the client or sends the user to settings and
 * checks again on return. Each non-null fix reaches the abstract onLocationResult through the
 * inner LocationListener. startForegroundLocation builds a notification and moves the client into
 * foreground mode, which onDestroy turns off before it unregisters the listener and stops the
 * client.
 */
package com.solravio.jtg.bgt.base;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.GpsHelper;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.utils.NotificationHelper;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseLocationActivity2 extends BaseActivity {
    private static final String TAG = "LocationFunActivity";
    /**
     * Request code that marks the return from location settings in onActivityResult.
     */
    private static final int REQUEST_GPS = 1;

    private LocationClient locationClient;
    private LocationListener locationListener;
    /**
     * Set by startForegroundLocation so onDestroy knows to turn foreground mode off.
     */
    private boolean inForeground;
    /**
     * Coarse and fine location are requested together, and location starts only when both are
     * granted.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private void checkLocationSwitch() {
        // The dialog can't be cancelled and onActivityResult calls this again, so the prompt
        // repeats until the location switch is on.
        if (!GpsHelper.isGpsEnabled(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("重要提示")
                    .setMessage("未打开位置开关，可能导致定位失败或定位不准，请前往开启")
                    .setPositiveButton("前往", this::openLocationSettings)
                    .setCancelable(false)
                    .show();
        } else {
            startLocation();
        }
    }

    private void initLocationClient() {
        // If setup throws, the error is only printed; a client that was never built stays null,
        // and later calls skip it.
        try {
            locationClient = new LocationClient(getApplicationContext());
            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A 1000 ms scan span asks for repeated fixes about once a second instead of a single
            // fix.
            option.setScanSpan(1000);
            //设置locationClientOption
            locationClient.setLocOption(option);

            // 注册LocationListener监听器
            locationListener = new LocationListener();
            locationClient.registerLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        GpsHelper.openGpsSettings(activity, REQUEST_GPS);
        dialog.dismiss();
    }

    private void requestLocationPermissions() {
        PermissionHelper.requestPermions(activity, new PermissionRequestHelper(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean all) {
                // The settings dialog appears only when all is true; other denials get no response
                // here.
                if (all) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.title_dialog)
                            .setMessage("为了能正常使用我们的产品，请前往设置中开启以下权限：\n定位权限")
                            .setCancelable(false)
                            .setNegativeButton(R.string.refuse, this::onRefuse)
                            .setPositiveButton(R.string.setting, this::onOpenSettings);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

            private void onRefuse(DialogInterface dialog, int which) {
                dialog.dismiss();
                showToast("没有获取权限，该功能无法使用");
            }

            private void onOpenSettings(DialogInterface dialog, int which) {
                PermissionHelper.openPermissionSettings(activity);
                dialog.dismiss();
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // Location starts only when every requested permission is granted.
                if (all) {
                    checkLocationSwitch();
                }
            }
        }, permissions);
    }

    private void startLocation() {
        // Null when initLocationClient failed to build the client.
        if (null != locationClient) {
            locationClient.start();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The client is built before the permission request, so the grant callback has a client to
        // start.
        initLocationClient();
        requestLocationPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GPS) {
            // Checks again on return from settings whatever the result code, which starts location
            // once the switch is on.
            checkLocationSwitch();
        }
    }

    @Override
    protected void onDestroy() {
        //关闭后台定位
        if (inForeground) {
            //关闭后台定位
            if (null != locationClient) {
                locationClient.disableLocInForeground(true);
                inForeground = false;
            }
        }

        // The listener is removed before the client stops, so no further fixes reach the subclass.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 开启前台定位，低版本系统通知点击后打开targetIntent
     */
    protected void startForegroundLocation(Class<?> targetIntent) {
        // Set before the null check, so it is true even when there is no client.
        inForeground = true;

        Notification notification = null;
        // On API 26 and above NotificationHelper builds the notification, and targetIntent is used
        // only on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notification = notificationHelper.buildNotification(
                    "安心工作，快乐生活", "正在后台定位").build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            Intent notificationIntent = new Intent(this, targetIntent);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            builder.setContentIntent(pendingIntent)
                    .setContentTitle("安心工作，快乐生活")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("正在后台定位")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        // Replaces any defaults the builder set with sound only.
        notification.defaults = Notification.DEFAULT_SOUND;
        if (null != locationClient) {
            //开启后台定位
            locationClient.enableLocInForeground(1001, notification);
            locationClient.start();
        }
    }

    protected abstract void onLocationResult(BDLocation bdLocation);

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes are dropped, so the subclass always receives a location.
            if (null == bdLocation) {
                return;
            }
            onLocationResult(bdLocation);
        }
    }
}
