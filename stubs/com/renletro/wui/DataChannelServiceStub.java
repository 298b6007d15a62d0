// part C stand-in for the WeiPOS terminal's data channel (service_biz; the device's service, not served).
// It keeps the subscribed packages and their callbacks.
package com.renletro.wui;

import android.os.Binder;
import android.os.IBinder;

import com.renletro.core.DataCallbackStub;

import java.util.HashMap;
import java.util.Map;

public class DataChannelServiceStub extends Binder implements DataChannelService {
    private final Map<String, DataCallbackStub> subscribers = new HashMap<>();

    public static DataChannelService asInterface(IBinder binder) {
        return binder instanceof DataChannelService ? (DataChannelService) binder : null;
    }

    @Override
    public void register(String packageName, DataCallbackStub callback) {
        subscribers.put(packageName, callback);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
