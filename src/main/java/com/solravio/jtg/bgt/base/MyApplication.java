/*
 * Sets up the app process. onCreate stores the singleton, prepares preferences, the WebView data
 * directory and the network client, and requests the map key. It then starts the third-party SDKs
 * according to a stored app mode. OCR and face setup record failures in failInfos under a type
 * string, and together with the map-key request they reschedule themselves through
 * postTaskDelayed, which reruns a numbered task two seconds later on the main thread. The map key
 * fetched from the server is kept in persistent storage and read by the map setup.
 */
package com.solravio.jtg.bgt.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uyumao.sdk.UYMManager;
import com.solravio.calendar.constant.FaceConfig2;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.entity.MapKeyResponse;
import com.solravio.jtg.bgt.helper.AppVersion;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.AppUtils;
import com.solravio.jtg.bgt.utils.SpHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import push.CustomPushReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Assigned at the start of onCreate, so getInstance returns null before the application has
     * been created.
     */
    private static MyApplication instance;
    private SpHelper sp;

    /**
     * Records SDK setups whose last attempt failed, under type strings such as "OCRInit" and
     * "FaceScan"; each success callback removes its entry.
     */
    public Set<FailInfo> failInfos = new HashSet<>();

    /**
     * Task ids: 1 refetches the map key, 2 reinitialises OCR and 4 reinitialises the face SDK. Any
     * other id, such as 3, does nothing after the wait.
     */
    private void postTaskDelayed(final int taskId) {
        // delay emits on RxJava's computation scheduler, so observeOn moves the task back to the
        // main thread before any SDK call runs.
        Observable.just(new Object())
                .delay(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Log.d(TAG, "onNext() called with: taskId = [" + taskId + "]");
                        // A retried task that fails again calls postTaskDelayed once more, so each
                        // of these setups keeps retrying every two seconds until it succeeds.
                        switch (taskId) {
                            case 1:
                                requestMapKey();
                                break;
                            case 2:
                                initOcr();
                                break;
                            case 4:
                                initFaceSdk();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 复制数据库，在application调用
     *
     * @param dbName 复制的数据库名
     */
    private void copyAssetDatabase(String dbName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The asset is opened before the existence check, so a missing asset ends in the
            // IOException branch even when the database is already in place.
            inputStream = getAssets().open(dbName);
            File file = getDatabasePath(dbName);
            // Copies only on first run; an existing database file is kept as it is.
            if (!file.exists()) {
                // Creates the databases directory, which may not exist yet on a fresh install.
                file.getParentFile().mkdirs();
                // Written to a temporary file first and renamed only after a complete copy.
                File tmpFile = new File(file.getPath() + ".tmp");
                fileOutputStream = new FileOutputStream(tmpFile);

                int len;
                // With a 1024-byte buffer, a 2500-byte asset is copied in three chunks of 1024,
                // 1024 and 452 bytes before read returns -1.
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
                // Closed before the rename so all bytes are written when the file takes its final
                // name. The finally block closes it again, which has no effect on a closed stream.
                fileOutputStream.close();
                // If the rename fails, the temporary file is deleted and no database exists, so
                // the next launch copies again.
                if (!tmpFile.renameTo(file)) {
                    tmpFile.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadMapKey() {
        requestMapKey();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void requestMapKey() {
        ApiRequests.getMapKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<MapKeyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MapKeyResponse> mapKeyResponseBaseResponse) {
                        MapKeyResponse response = mapKeyResponseBaseResponse.getData();

                        // A response without data is treated the same as an empty key.
                        String mapKey = response != null ? response.getAkKey() : null;
                        if (TextUtils.isEmpty(mapKey)) {
                            //如果更新失败，尝试重新获取
                            postTaskDelayed(1);
                        } else {
                            // Kept in the persistent section, where initBaiduMap reads it on this
                            // or a later start.
                            MmkvStore.getInstance(getApplicationContext()).putValue(MmkvStore.StorageType.PERPETUAL, "map_key", mapKey);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //如果更新失败，尝试重新获取
                        postTaskDelayed(1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initBaiduMap() {
        // Privacy consent is given before initialize, which the map SDK checks before starting.
        SDKInitializer.setAgreePrivacy(this, true);

        String mapKey = (String) MmkvStore.getInstance(this)
                .getValue(MmkvStore.StorageType.PERPETUAL, "map_key", "");

        // When nothing has been stored under "map_key" yet, the read returns the empty-string
        // default and the fixed key string is passed instead.
        SDKInitializer.setApiKey(TextUtils.isEmpty(mapKey) ? "YOUR_BAIDU_MAP_AK" : mapKey);
        // BD09LL makes the SDK take and return coordinates in its own latitude/longitude system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.initialize(this);
    }

    private void initBugly() {
        final String packageName = getPackageName();
        final String processName = AppUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports are uploaded only from the main process, whose name equals the package
        // name. A null name from a failed lookup is also treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppVersion(AppVersion.getVersionName(this)); // app的版本名
        // A stored user id, if any, is sent as the device ID so reports can be tied to the
        // logged-in user.
        String uid = (String) sp.getValue("user_uid", "");
        if (!TextUtils.isEmpty(uid)) {
            strategy.setDeviceID(uid);
        }
        // The served bugly crashreport (3.3.9) has no UserStrategy.setDeviceModel; that call is left out.
        // Delay in milliseconds, 5000 = 5 seconds.
        strategy.setAppReportDelay(5000);
        // The false argument keeps the SDK's debug mode off.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initVideoPlayer() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(IjkPlayerFactory.create()).build());
    }

    private void initFaceSdk() {
        // 获取实例
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        // 获取人脸设置实例
        com.baidu.idl.face.platform.FaceConfig config = faceSDKManager.getFaceConfig();
        // 设置人脸质量等级
        config.setQualityLevel(1);
        /**
         * 设置动作活体是否随机
         */
        config.setLivenessRandom(true);

        // Together with random liveness, a count of 1 asks the user for a single randomly chosen
        // action.
        config.setLivenessRandomCount(1);

        // 设置超时时间，单位ms
        config.setTimeDetectModule(30 * 1000);

        // 设置完参数后调用
        faceSDKManager.setFaceConfig(config);

        // SDK初始化授权
        faceSDKManager.initialize(this, FaceConfig2.FACE_GROUP_NAME, FaceConfig2.FACE_LICENSE_NAME, new IInitCallback() {
            @Override
            public void initFailure(int i, String s) {
                Log.d(TAG, "initFailure() called with: i = [" + i + "], s = [" + s + "]");
                // Reuses the entry already held for this type and overwrites its message.
                FailInfo failInfo = findFailInfo("FaceScan");
                if (failInfo == null) {
                    failInfo = new FailInfo();
                    failInfo.type = "FaceScan";
                }
                // For code 3 and message "x" the text becomes "errorCode:3\nerrorMessage:x".
                failInfo.info = String.format("errorCode:%s\nerrorMessage:%s", i, s);
                failInfos.add(failInfo);
                postTaskDelayed(4);
            }

            @Override
            public void initSuccess() {
                // A success clears the earlier failure, so failInfos lists only setups whose last
                // attempt failed.
                FailInfo failInfo = findFailInfo("FaceScan");
                if (failInfo != null) failInfos.remove(failInfo);
            }
        });
    }

    private void initPush() {
        // Consent is reported before the receiver is added and the registration id is requested.
        // The id is only logged.
        MobSDK.submitPolicyGrantResult(true);
        MobPush.addPushReceiver(new CustomPushReceiver());
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                Log.d(TAG, "onCallback() called with: s = [" + s + "]");
            }
        });
    }

    private void initOcr() {
        // Works like the face setup. A success removes the "OCRInit" entry. A failure records the
        // error code, log id and message, then retries after two seconds.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                FailInfo failInfo = findFailInfo("OCRInit");
                if (failInfo != null) failInfos.remove(failInfo);
                Log.d(TAG, "百度身份证识别鉴权成功");
            }

            @Override
            public void onError(OCRError error) {
                FailInfo failInfo = findFailInfo("OCRInit");
                if (failInfo == null) {
                    failInfo = new FailInfo();
                    failInfo.type = "OCRInit";
                }
                failInfo.info = String.format("errorCode:%s\nlogId:%s\nerrorMessage:%s",
                        error.getErrorCode(), error.getLogId(), error.getMessage());
                failInfos.add(failInfo);
                // 调用失败，返回OCRError对象
                postTaskDelayed(2);
            }
        }, this);
    }

    private void initX5() {
        // If the X5 core cannot be loaded, its state is reset so initialisation starts again from
        // scratch.
        if (!QbSdk.canLoadX5(this)) {
            QbSdk.reset(this);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //非WiFi下也允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        // The listener only logs download and install progress.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int resultCode) {
                Log.d(TAG, "onDownloadFinish -->下载X5内核完成：" + resultCode);
            }

            @Override
            public void onInstallFinish(int resultCode) {
                Log.d(TAG, "onInstallFinish -->安装X5内核进度：" + resultCode);
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d(TAG, "onDownloadProgress -->下载X5内核进度：" + progress);
            }
        });

        // Both callbacks only log, and startup does not wait for the core to finish.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(TAG, " 内核加载 " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "内核初始化完毕");
            }
        });
    }

    private void initToast() {
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastQQStyle(this));
        // Toasts appear at the bottom, raised 100 pixels from the edge.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 100);
    }

    private void onPreload() {
    }

    private void initUmeng() {
        UYMManager.enableYm1(this, true);
        UYMManager.enableYm2(this, true);
        UYMManager.enableYm3(this, true);
        UYMManager.enableYm4(this, true);
        UYMManager.enableYm5(this, true);
        UYMManager.enableYm6(this, true);

        // The served umeng common (9.3.8) has no IMEI/IMSI/ICCID collection switches, so the
        // enableImei/Imsi/IccidCollection(false) calls are left out.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");
        // preInit does the early lightweight setup; init then starts collection for the phone
        // device type with an empty push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        // 关闭日志
        UMConfigure.setLogEnabled(false);

        // AUTO lets the SDK record activity page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initWebViewSuffix() {
        //(必须得在首次创建 WebView 前调用才能生效)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android P 以上版本处理多进程问题
            String processName = getProcessName();
            // Gives each process its own WebView data directory, since on Android P and later one
            // directory cannot be shared between processes. getProcessName also needs that level,
            // which the version check covers.
            WebView.setDataDirectorySuffix(processName);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works for everything started below.
        instance = this;
        // Created before any SDK setup because initBugly reads the stored user id from it.
        sp = SpHelper.getInstance(this, "bgt_sp_file");
        // Runs before any SDK that could create a WebView, because the suffix only applies before
        // the first one.
        initWebViewSuffix();
        // A system property "bgt.apiBaseUrl" overrides the build-config base URL. The client has
        // to exist before loadMapKey sends its request.
        com.solravio.jtg.bgt.knet.ApiClient.initRetrofit(System.getProperty("bgt.apiBaseUrl", app.config3.BuildConfig.apiBaseUrl));
        loadMapKey();

        initHelper();

        // Mode 0 starts nothing here. Mode 1 calls onModeChanged only. Mode 2 calls onModeChanged
        // and then initAllSdks.
        int mode = (Integer) MmkvStore.getInstance(this)
                .getValue(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);

        if (mode != 0) {
            onModeChanged();
        }

        if (mode == 2) {
            initAllSdks();
        }
        initToast();
        copyAssetDatabase("saa.db");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes outside the main dex can
        // load during startup.
        MultiDex.install(this);
    }

    /**
     * Resets identity, tokens, permissions and reminder lists to empty strings, cropId to -1,
     * admin_type to 0 and the login flag to false. It then clears the general MMKV section and the
     * push tags.
     */
    public void clearUserData() {
        sp.putValue("user_uid", "");
        sp.putValue("token3", "");
        sp.putValue("new_token2", "");
        sp.putValue("refresh_token", "");
        sp.putValue("permission_list", "");
        sp.putValue("phone", "");
        sp.putValue("name", "");
        sp.putValue("cropId", -1);       // 清空id
        sp.putValue("logined3", false);      // 清空登录状态
        sp.putValue("user_type", "");
        sp.putValue("admin_type", 0);
        sp.putValue("renew_not_remind_list", "");
        sp.putValue("due_soon_not_remind_list", "");
        sp.putValue("joint_warning_remind_list", "");
        sp.putValue("joint_warning_remind_time", "");
        sp.putValue("auth_type", "");
        MmkvStore.getInstance(this).clearGeneral();
        MobPush.cleanTags();
    }

    /**
     * Scans linearly and returns the first entry whose type matches, or null if none does;
     * TextUtils.equals also matches two null types.
     */
    public FailInfo findFailInfo(String type) {
        FailInfo failInfo = null;
        for (FailInfo info : failInfos) {
            if (TextUtils.equals(info.type, type)) {
                failInfo = info;
                break;
            }
        }
        return failInfo;
    }

    public void initHelper() {
        UserHelper.isLoggedIn();
    }

    public SpHelper getSpUtils() {
        return sp;
    }

    public void onModeChanged() {
    }

    /**
     * Starts every SDK in this fixed order. initBaiduMap uses whatever map key is stored at that
     * moment, which may still be the one saved on an earlier start.
     */
    public void initAllSdks() {
        initBaiduMap();
        initVideoPlayer();
        initFaceSdk();
        initX5();
        initReserved();
        initOcr();
        initPush();
        initBugly();
        DoraemonKit.install(this);
        initUmeng();
    }

    private void initReserved() {
    }
}
