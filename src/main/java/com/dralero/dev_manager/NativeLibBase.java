/*
 * Loads native libraries by absolute path from one directory, the device manager library first
 * when the class initializes, and formats bytes as hex.
 */
package com.dralero.dev_manager;

public class NativeLibBase {

    private static final String LIB_DIR = "/data/ct/lib/";

    static String toHexString(byte[] data, int limit) {
        String ret = new String();
        int i = 0;

        while (i < limit) {
            ret += String.format("%02X ", (Object) data[i]);
            // A newline follows every 8th byte, so 10 bytes print as 8 values, a newline, then 2
            // values.
            if ((++i) % 8 == 0) {
                ret += '\n';
            }
        }

        return ret;
    }

    static {
        System.load(LIB_DIR + "libdm_dev_manager.so");
    }

    static void loadLibrary(String name) {
        System.load(LIB_DIR + name);
    }
}
