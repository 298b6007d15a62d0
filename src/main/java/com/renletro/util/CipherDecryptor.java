package com.renletro.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts card data that the reader server encrypted with the account's session key
 * (AES/ECB/PKCS5Padding; the key is the account's card-type hex, 16, 24 or 32 bytes).
 */
public class CipherDecryptor {

    /** The plain data, or null when the key or the data is not valid. */
    public byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
