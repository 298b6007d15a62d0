package com.dralero.dev.emv;

/**
 * <pre>
 * 简要说明: 定义了{@link com.dralero.dev.emv.DeviceCallback}接口，由{@link com.dralero.dev.emv.DeviceCallbackAdapter}在远程回调时转调,
 * 需要回调时实现{@link com.dralero.dev.emv.DeviceCallback}接口并覆写相应的回调方法
 * </pre>
 */
public interface DeviceCallback {

    /**
     * Receives code and data exactly as onReport delivered them.
     */
    void onResult(int code,byte[] data);

}
