/*
 * Subscribes the app to the SDK UI service's data channel and dispatches what comes back on the
 * main thread. initDataChannel looks up the "service_biz" binder, registers a TextCallback under
 * the app's package name and only then creates the main-looper handler. handleMessage routes code
 * 0 to a result callback's onSuccess, code 1 to its onFailure and code 2 to the listener as a
 * received command.
 */
package com.renletro.device;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.wui.DataChannelService;
import com.renletro.wui.DataChannelServiceStub;
import com.renletro.wui.WuiService;

import sdkapi.DataChannelApi;
import sdkapi.DataChannelListener;
import sdkapi.ResultCallback;
import error2.SdkException;

final class DataChannelManager implements Handler.Callback, DataChannelApi {
    private boolean subscribed = false;
    private DataChannelService dataChannel;
    private DataChannelListener listener;
    Handler handler = null;
    private WeiposSdk manager = null;

    protected DataChannelManager() throws SdkException {
        this.manager = (WeiposSdk) WeiposSdk.getInstance();
        if (this.manager.ensureConnected())
            initDataChannel();
    }

    void initDataChannel() throws SdkException {
        // Allows at most one successful subscription; once subscribed is true, later calls do
        // nothing.
        if (this.manager.isConnected() && !this.subscribed) {
            WuiService uiService = this.manager.getUiService();
            try {
                IBinder su = uiService.getServiceBinder("service_biz");
                if (su != null) {
                    this.dataChannel = DataChannelServiceStub.asInterface(su);
                    this.dataChannel.register(this.manager.getPackageName(), new TextCallback(this));
                    // Set only after register returns, so a RemoteException leaves it false and a
                    // later call can try again.
                    this.subscribed = true;
                    this.handler = null;
                    this.handler = new Handler(Looper.getMainLooper(), this);
                } else {
                    this.manager.postError(String.format("不支持 %s能力！", new Object[] { "DataChannel" }));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                this.manager.postError(e.getMessage());
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Object[] result;
        ResultCallback cb;
        String res;

        switch (msg.what) {
            case 0:
                // Codes 0 and 1 carry {ResultCallback, String result}; a null array is only logged
                // and a null callback skipped.
                result = (Object[]) msg.obj;
                if (result != null) {
                    cb = (ResultCallback) result[0];
                    res = (String) result[1];
                    if (cb != null)
                        cb.onSuccess(res);
                } else {
                    Log.e("Weipos", "缺少回调类和结果！");
                }
                // Only the success branch clears the payload reference.
                msg.obj = null;
                break;
            case 1:
                result = (Object[]) msg.obj;
                if (result != null) {
                    cb = (ResultCallback) result[0];
                    res = (String) result[1];
                    if (cb != null)
                        cb.onFailure(res);
                } else {
                    Log.e("Weipos", "缺少回调类和结果！");
                }
                break;
            case 2:
                // Code 2 carries the command string itself, not an array.
                String command = (String) msg.obj;
                if (this.listener != null)
                    this.listener.onReceive(command);
                break;
        }

        // Returning false lets Handler also run its own handleMessage.
        return false;
    }
}
