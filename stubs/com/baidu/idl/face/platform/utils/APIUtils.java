// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.utils.APIUtils (not served).
package com.baidu.idl.face.platform.utils;

import android.os.Build;

public class APIUtils {
    private APIUtils() {
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
