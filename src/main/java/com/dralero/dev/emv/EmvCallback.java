package com.dralero.dev.emv;

/**
 * <pre>
 * 简要说明: 定义{@link com.dralero.dev.emv.EmvCallback}接口, 由{@link com.dralero.dev.emv.EmvCallbackAdapter}在远程回调时转调
 * </pre>
 */

public interface EmvCallback {

    /**
     * Receives code and data exactly as the remote side passed them.
     */
    void onResult(int code,byte[] data);

}
