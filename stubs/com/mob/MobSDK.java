// Stand-in for MobSDK (com.mob.MobSDK, the common core of MobPush and ShareSDK, not served). It keeps the
// user's privacy-policy answer and finds the application context the way the SDK's own provider would.
package com.mob;

import android.annotation.SuppressLint;
import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    /**
     * Whether the SDKs must stay idle: so they must until the user has granted the privacy policy.
     */
    public static boolean isForb() {
        return !policyGranted;
    }

    /**
     * The running application.
     */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
