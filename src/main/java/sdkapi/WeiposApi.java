package sdkapi;

import android.content.Context;

import error2.SdkException;

/**
 * The SDK entry point: connects to the terminal's service and hands out its managers.
 */
public interface WeiposApi {

    void init(Context context, InitListener listener);

    /** The device information the terminal service reports, or null when not connected. */
    String getDeviceInfo() throws SdkException;

    CommonManager getCommonManager() throws SdkException;

    ExtraManager getExtraManager() throws SdkException;
}
