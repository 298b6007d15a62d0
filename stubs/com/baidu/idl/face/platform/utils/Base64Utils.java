// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.utils.Base64Utils (not served): hands on
// to android.util.Base64 (same flag values).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    private Base64Utils() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
