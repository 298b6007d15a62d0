/*
 * Binder-side listener, created once per EmvOperations call, that forwards each remote onResult
 * code and data unchanged to the wrapped EmvCallback, on the thread that delivers the result.
 */
package com.dralero.dev.emv;

import android.os.RemoteException;

/**
 * <pre>
 * 简要说明: 定义了{@link com.dralero.dev.emv.EmvCallbackAdapter},该类继承自{@linkplain com.dralero.dev.emv.EmvCallbackStub EmvCallbackStub},
 * 并在回调方法中完成对外部{@link com.dralero.dev.emv.EmvCallback}接口的回调
 * </pre>
 */

public class EmvCallbackAdapter extends EmvCallbackStub {

    private EmvCallback callback;

    public EmvCallbackAdapter(EmvCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, byte[] data) throws RemoteException {
        callback.onResult(code, data);
    }

}
