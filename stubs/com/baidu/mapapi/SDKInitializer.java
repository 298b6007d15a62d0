// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (not served). It keeps the
// application context; the map, search and overlay stand-ins draw and answer
// on this device, without tiles or a map server.
package com.baidu.mapapi;

import android.annotation.SuppressLint;
import android.content.Context;

public class SDKInitializer {
    private static Context context;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context ctx, boolean agree) {
        // Nothing is sent anywhere, so there is no consent to record.
    }

    public static void setApiKey(String key) {
        // There is no map server to show the key to.
    }

    public static void setCoordType(CoordType type) {
        // The stand-ins take coordinates as given.
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The running application's context, else the one given to initialize.
     */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException e) {
            // Fall back to the context given to initialize.
        }
        return context;
    }
}
