package com.dallavex;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, no padding) of data under the first 16 bytes of key; data is zero-padded to
 * whole blocks.
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        byte[] padded = new byte[Math.max(16, (data.length + 15) / 16 * 16)];
        System.arraycopy(data, 0, padded, 0, data.length);
        byte[] key16 = new byte[16];
        System.arraycopy(key, 0, key16, 0, Math.min(16, key.length));
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16, "AES"));
        return cipher.doFinal(padded);
    }
}
