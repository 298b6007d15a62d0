/*
 * Binder-side listener, created once per CardApi call, that hands each remote onReport code and
 * data unchanged to the wrapped DeviceCallback's onResult, on the thread that delivers the report.
 */
package com.dralero.dev.emv;

import android.os.RemoteException;

/**
 * <pre>
 * 简要说明: 定义了{@link com.dralero.dev.emv.DeviceCallbackAdapter},该类继承自{@linkplain com.dralero.dev.emv.KernelMsgReportStub KernelMsgReportStub},
 * 并在回调方法中完成对外部{@link com.dralero.dev.emv.DeviceCallback}的回调
 * </pre>
 */

public class DeviceCallbackAdapter extends KernelMsgReportStub {

    private DeviceCallback callback;

    public DeviceCallbackAdapter(DeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReport(int code, byte[] data) throws RemoteException {
        callback.onResult(code, data);
    }

}
