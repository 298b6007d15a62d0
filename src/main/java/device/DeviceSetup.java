package device;

import android.app.Application;
import android.content.Context;

/**
 * Declares device setup steps. The enabled check and the serial and app version lookups take a
 * Context, while initialize and startService take the Application.
 */
public interface DeviceSetup {
    boolean isEnabled(Context context)
            throws Exception;

    void initialize(Application application)
            throws Exception;

    void startService(Application application)
            throws Exception;

    String getDeviceSerial(Context context)
            throws Exception;

    String getAppVersion(Context context)
            throws Exception;
}
