package util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the track data of encrypting magnetic-stripe readers: AES/ECB without padding under
 * the MD5 of the key text, hex in and hex out.
 */
public class CryptoUtil {
    public static String decrypt(String hexData, String key) throws GeneralSecurityException {
        return HexCodec.bytesToHex(crypt(Cipher.DECRYPT_MODE, HexCodec.hexToBytes(hexData), key));
    }

    public static String encrypt(String hexData, String key) throws GeneralSecurityException {
        return HexCodec.bytesToHex(crypt(Cipher.ENCRYPT_MODE, HexCodec.hexToBytes(hexData), key));
    }

    private static byte[] crypt(int mode, byte[] data, String key) throws GeneralSecurityException {
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "AES"));
        return cipher.doFinal(data);
    }
}
