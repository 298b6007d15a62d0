// Stand-in for Huawei AppGallery Connect's config helper (the SDK is not served): closes streams quietly.
package com.huawei.agconnect.config.impl;

import java.io.Closeable;
import java.io.IOException;

public final class Utils {

    private Utils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the stream is given up either way
        }
    }
}
