package com.dallavex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The key table of the registration scheme (at least 4,688 bytes: 16-byte keys at offsets up to
 * 4,672). It is not part of the program: the integrator loads it before registering; until then
 * the table is empty and every step that needs it fails.
 */
public final class ConstTables {

    public static byte[] TABLE = new byte[0];

    private ConstTables() {
    }

    public static void load(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        TABLE = out.toByteArray();
    }
}
