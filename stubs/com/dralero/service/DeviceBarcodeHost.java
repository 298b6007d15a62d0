// Stand-in for the terminal's barcode scanner service ("dralero_device_bardcode"), reached by
// com.dralero.dev.barcode.BarCodeService. A scan returns the next barcode the test holds in front
// of the scanner (show), or the timeout code when there is none.
package com.dralero.service;

import com.dralero.dev.barcode.BarCodeServiceStub;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceErrorUtil;

import java.util.ArrayDeque;
import java.util.Deque;

public class DeviceBarcodeHost extends BarCodeServiceStub {
    private final Deque<String> codes = new ArrayDeque<>();
    public volatile boolean stopped;

    public synchronized void show(String barcode) {
        codes.add(barcode);
    }

    @Override
    public synchronized BinderRet scan() {
        stopped = false;
        String code = codes.poll();
        return code == null ? new BinderRet(DeviceErrorUtil.ERROR_TIMEOUT) : new BinderRet(0, code.getBytes(), null);
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
