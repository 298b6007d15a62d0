// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (not served). It keeps the
// application context, key and coordinate type; the map, search and overlay stand-ins draw and answer
// on this device, without tiles or a map server.
package com.baidu.mapapi;

import android.annotation.SuppressLint;
import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context ctx, boolean agree) {
        // Nothing is sent anywhere, so there is no consent to record.
    }

    public static void setApiKey(String key) {
        // There is no map server to show the key to.
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The context given to initialize, else the running application's.
     */
    @SuppressLint("PrivateApi")
    public static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
