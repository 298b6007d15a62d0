package com.renletro.util;

import java.util.UUID;

/**
 * Session keys of reader connections.
 */
public class SessionKeys {
    /** A new random key, 32 hex digits. */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
