/*
 * Keeps the single SDK connection to the device's UI service and reports its progress to one
 * InitListener on the main thread. init first asks the system service registry for the service
 * through reflection; if found, onConnected runs at once, otherwise bindService is used and, once
 * bound, ServiceWaitThread polls until the service answers before calling onConnected.
 * connectionState reaches CONNECTED either directly or via CONNECTTING while a bind is pending,
 * and returns to UNCONNECTED on disconnect or binder death. Connected and error events are posted
 * as messages 1 and 0 to the main-looper handler.
 */
package com.renletro.device;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.wui.WuiService;
import com.renletro.wui.WuiServiceStub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sdkapi.CommonManager;
import sdkapi.ExtraManager;
import sdkapi.InitListener;
import sdkapi.WeiposApi;
import error2.SdkException;

public class WeiposSdk implements Handler.Callback, WeiposApi {

    private static final String TAG = "Weipos_SDK";

    private static WeiposSdk instance;

    private String packageName;

    static final int CONNECTED = 2;

    static final int CONNECTTING = 1;

    static final int UNCONNECTED = 0;

    Context context;

    private Handler handler = null;

    /**
     * Volatile because ServiceWaitThread reads it from its own thread; the writes below happen
     * inside synchronized blocks.
     */
    volatile int connectionState = UNCONNECTED;

    WuiService uiService;

    InitListener listener;

    /**
     * True only when init found no system-registered service, so bindWuiService does nothing on
     * the direct path.
     */
    private boolean needsBind = false;

    /**
     * Number of bind retries already scheduled; reset to 0 once connected.
     */
    private int retryCount = 0;

    private Runnable retryTask = new BindRetryTask(this);

    private ServiceConnection serviceConnection = new BoundServiceConnection(this);

    private IBinder.DeathRecipient deathRecipient = new BinderDeathHandler(this);

    private static String productNameProperty = "ro.product.name";

    private static String productModel = "WPOS-3";

    private static Method getServiceMethod;

    private WeiposSdk() {
        // Bound to the main looper so listener callbacks run on the main thread whatever thread
        // posts them.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    final void onConnected(IBinder binder) {
        synchronized (this) {
            Log.d(TAG, "connectedWeiposService:" + connectionState);
            
            // A repeat call while already connected returns here, so the death link and the
            // connected event happen once per connection.
            if (connectionState == CONNECTED) {
                return;
            }
            
            try {
                // Links the death handler so a dying service triggers onDisconnected and a fresh
                // init; a failure to link is only printed.
                binder.linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            uiService = WuiServiceStub.asInterface(binder);
            synchronized (this) {
                // The state becomes CONNECTED only when asInterface yields a proxy; message 1
                // below is sent either way.
                connectionState = uiService == null ? UNCONNECTED : CONNECTED;
                if (connectionState == CONNECTED) {
                    retryCount = 0;
                }
            }
            
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 等待旺UI服务绑定完成
     */
    final void waitForService(IBinder binder) {
        new ServiceWaitThread(this, binder).start();
    }

    /**
     * 通过系统Binder机制来获取已经启动的服务
     */
    private IBinder getSystemService(String name) {
        // Reaches android.os.ServiceManager through reflection; any reflective failure is printed
        // and null returned, which makes init fall back to binding.
        IBinder binder = null;

        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", new Class[] { String.class });
            
            binder = (IBinder) getService.invoke(null, new Object[] { name });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        
        return binder;
    }

    /**
     * 获取SDK实例
     *
     * @return SDK实例
     */
    public static final WeiposApi getInstance() {
        if (instance == null)
            instance = new WeiposSdk();
        return instance;
    }

    void bindWuiService() {
        if (needsBind) {
            try {
                if (connectionState == 0) {
                    // Names the target package so the intent is explicit, as bindService requires.
                    Intent serviceIntent = new Intent("cn.weipass.action.bizservice");
                    serviceIntent.setPackage("cn.weipass.service");

                    boolean willBind = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

                    Log.d(TAG, "willBind:" + willBind);

                    if (willBind) {
                        synchronized (this) {
                            // CONNECTTING makes init and ensureConnected return early until
                            // onConnected or onDisconnected changes it.
                            connectionState = CONNECTTING;
                        }
                    } else {
                        scheduleRetry();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                postError(e.getMessage());
            }
        }
    }

    private void scheduleRetry() {
        // The delay grows linearly: the first retry waits 30000 ms, the fifth 150000 ms; a sixth
        // failure posts an error instead.
        if (this.retryCount < 5) {
            this.retryCount += 1;
            handler.postDelayed(retryTask, 30000*this.retryCount);
        } else {
            postError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
        }
    }

    final void onDisconnected() {
        // Clears the proxy, and the listener after notifying it, so later events reach no one
        // until init supplies a new listener.
        this.uiService = null;
        if (this.listener != null) {
            this.listener.onDisconnected();
        }
        this.listener = null;
        
        synchronized (this) {
            connectionState = UNCONNECTED;
        }
    }

    @Override
    public CommonManager getCommonManager() throws SdkException {
        return ((CommonManager) getServiceOfType(CommonManager.class));
    }

    @Override
    public void init(Context context, InitListener listener) {
        Log.d(TAG, "init:" + context);
        
        // Stored before the null check so the error below reaches the caller's listener.
        this.listener = listener;
        
        if (context == null) {
            postError("Context 不能为空，请传入正确的参数！");
            return;
        }

        // The application context outlives any activity passed in, so the singleton can hold it.
        this.context = context.getApplicationContext();
        
        Log.d(TAG, "current state:" + connectionState);
        
        if (this.connectionState == CONNECTED) {
            Log.w(TAG, "旺UI服务已经启动！");
            return;
        }
        
        if (this.connectionState == CONNECTTING) {
            Log.w(TAG, "正在连接旺UI服务，请等待！");
            return;
        }
        
        this.packageName = this.context.getPackageName();

        IBinder weiposBinder = getSystemService("WeiposService");
        
        Log.d(TAG, "find WUI service:" + weiposBinder);
        
        this.needsBind = weiposBinder == null;
        
        if (weiposBinder != null) {
            onConnected(weiposBinder);
        } else {
            bindWuiService();
        }
    }

    @Override
    public ExtraManager getExtraManager() throws SdkException {
        return ((ExtraManager) getServiceOfType(ExtraManager.class));
    }

    @Override
    public String getDeviceInfo() throws SdkException {
        // Returns null without error when no proxy is held; a remote failure becomes an
        // SdkException with the same message.
        String sn = null;
        if (this.uiService != null) {
            try {
                sn = this.uiService.getDeviceInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new SdkException(e.getMessage());
            }
        }
        return sn;
    }

    public Object getServiceOfType(Class<?> clazz) {
        ServiceFactory sf = ServiceFactory.getInstance();
        return sf.getImplementation(clazz);
    }

    void postError(String msg) {
        // Message 0 with the text in obj; handleMessage passes it to the listener's onError on the
        // main thread.
        this.handler.sendMessage(this.handler.obtainMessage(0, msg));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Events posted while no listener is set are dropped.
        if (this.listener != null) {
            switch (msg.what) {
                case 1:
                    this.listener.onConnected();
                    break;
                case 0:
                    this.listener.onError((String) msg.obj);
                    break;
            }
        }

        return false;
    }

    void logServiceNotFound(String name) {
        Log.e(TAG, String.format("can not found %s Service!", new Object[] { name }));
    }

    public WuiService getUiService() {
        return this.uiService;
    }

    public boolean isConnected() {
        // A proxy alone is not enough: its binder must also be alive and answer a ping.
        return (this.uiService != null) && (this.uiService.asBinder() != null)
                && (this.uiService.asBinder().isBinderAlive())
                && (this.uiService.asBinder().pingBinder());
    }

    /**
     * Returns at once when connected; while connecting it returns false without retrying.
     * Otherwise it forces UNCONNECTED and reruns init with the stored context and listener. Only
     * the direct system-lookup path sets uiService before init returns, so after a bind the result
     * is false and an error is posted even though a connection may follow.
     */
    public boolean ensureConnected() {
        if (!isConnected()) {
            if (connectionState == CONNECTTING) {
                Log.d(TAG, "SDK CONNECTTING");
                return false;
            }
            
            synchronized (this) {
                connectionState = UNCONNECTED;
            }
            
            init(context, listener);
            
            boolean connected = isConnected();
            if (!connected) {
                Log.e(TAG, "can not found wui service!");
                postError("旺UI服务未完成初始化，请稍后重试！");
            }
            return connected;
        }
        
        return true;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
