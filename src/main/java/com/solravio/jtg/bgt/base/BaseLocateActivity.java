/*
 * Activity base that gets location fixes from LocateServiceHelper and passes them to the abstract
 * onLocationResult. locate checks the locating flag, stores the mode and asks
 * LocationPermissionHelper for permission. If permission is granted, checkGpsEnabled either starts
 * location or sends the user to GPS settings, and the check runs again in onActivityResult on
 * return. Single mode shows loading and waits for one callback. Continuous mode registers a
 * listener that stays until stopLocation.
 */
package com.solravio.jtg.bgt.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.GpsHelper;
import com.solravio.jtg.bgt.helper.location.LocateServiceHelper;
import com.solravio.jtg.bgt.helper.location.LocationPermissionHelper;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;

import cn.calririo.BaseDialog;

import androidx.annotation.Nullable;

public abstract class BaseLocateActivity extends BaseActivity {
    private static final String TAG = "LocateFunActivity";
    /**
     * Request code that marks the return from GPS settings in onActivityResult.
     */
    private static final int REQUEST_GPS = 0x88;

    private LocateServiceHelper locationClient;
    private LocateServiceHelper.BaseLocationListener locationListener;
    /**
     * Set by locate; cleared by a single result, a permission denial, stopLocation or the return
     * from settings, and it blocks overlapping locate calls meanwhile.
     */
    private boolean locating;
    /**
     * Mode of the most recent locate call that got past the guard.
     */
    private boolean singleLocate;

    private void checkGpsEnabled() {
        // When GPS is off, location does not start here; the flow resumes only after the settings
        // screen returns.
        if (!GpsHelper.isGpsEnabled(this)) {
            //没有打开GPS
            new SingleButtonDialogs.SingleButtonBuilder(this)
                    .setTitle("重要提示")
                    .setContentText("需要打开GPS开关，以便获取准确定位，" +
                            "未打开GPS开关，会导致定位失败，请前往开启")
                    .setEnsureText("前往开启")
                    .setOnClickListener(R.id.tv_ensure, this::openGpsSettings)
                    .show();

        } else {
            startLocation();
        }
    }

    private void openGpsSettings(BaseDialog dialog, View v) {
        GpsHelper.openGpsSettings(activity, REQUEST_GPS);
        dialog.dismiss();
    }

    private void onLocatePermissionResult(boolean granted, boolean alwaysDenied) {
        if (granted) {
            //获取权限成功，同时判断GPS是否开启
            checkGpsEnabled();
        } else {
            // Clearing the flag lets a later locate call try again.
            locating = false;
        }
    }

    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocateServiceHelper(this);
        }
        // Single mode: one fix through requestLocation, framed by showLoading and dismissLoading.
        if (singleLocate) {
            showLoading();
            locationClient.requestLocation(new LocateServiceHelper.LocationCallback() {
                @Override
                public void onLocationResult(BDLocation location) {
                    locating = false;
                    // A result that arrives while the screen is finishing or destroyed is dropped
                    // before it reaches the subclass.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    BaseLocateActivity.this.onLocationResult(location);
                    BaseLocateActivity.this.dismissLoading();
                }
            });
        } else {
            // Removes any earlier listener so only one is registered; it also sets locating to
            // false, so in continuous mode a new locate call is accepted while this listener runs.
            stopLocation();
            locationListener = new LocateServiceHelper.BaseLocationListener() {
                @Override
                protected void onLocation(BDLocation bdLocation) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    BaseLocateActivity.this.onLocationResult(bdLocation);
                }
            };
            locationClient.registerListener(locationListener);
            locationClient.startClient();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GPS) {
            //从GPS设置界面返回
            locating = false;
            checkGpsEnabled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already released disposables and unregistered the
        // screen.
        stopLocation();
        locationClient = null;
    }

    /**
     * 发起定位，singleLocate决定单次回调还是持续监听
     */
    protected void locate(boolean singleLocate) {
        if (locating) {
            Log.d(TAG, "正在定位，忽略重复locate调用");
            return;
        }

        this.singleLocate = singleLocate; // 保存单次定位标志
        locating = true;

        // 使用 LocationPermissionHelper 处理权限
        LocationPermissionHelper permissionHelper = new LocationPermissionHelper(this, getPermissionRationale());
        permissionHelper.requestLocationPermission((granted, alwaysDenied) -> {
            onLocatePermissionResult(granted, alwaysDenied);
        });
    }

    protected void stopLocation() {
        locating = false;
        // Releases only the listener set up in continuous mode; a pending single request has no
        // listener and is left alone.
        if (locationClient != null && locationListener != null) {
            locationClient.unregisterListener(locationListener);
            locationClient.releaseClient();
            locationListener = null;
        }
    }

    /**
     * Called once per locate in single mode and on every fix in continuous mode, never after the
     * screen is finishing.
     */
    protected abstract void onLocationResult(BDLocation bdLocation);

    /**
     * 获取权限说明文本
     */
    protected String getPermissionRationale() {
        // Override to change the text that LocationPermissionHelper shows when it asks for
        // permission.
        return "为了帮助您实现定位功能，需要授予精确定位权限";
    }
}
