// Stand-in for the PIN entry hardware's cryptography (a PED): builds ISO 9564 format 0 PIN blocks
// and encrypts them with a triple-DES PIN key, as the POS and PIN pad stand-ins need.
package com.pos.service;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PinBlocks {
    private PinBlocks() {
    }

    /** Clear format 0 block: (0, length, PIN digits, F padding) XOR (0000, 12 PAN digits before the check digit). */
    public static byte[] format0(String pin, String pan) {
        StringBuilder pinField = new StringBuilder();
        pinField.append('0').append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String digits = pan.substring(Math.max(0, pan.length() - 13), pan.length() - 1);
        StringBuilder panField = new StringBuilder("0000");
        for (int i = digits.length(); i < 12; i++) {
            panField.append('0');
        }
        panField.append(digits);
        byte[] a = fromHex(pinField.toString());
        byte[] b = fromHex(panField.toString());
        for (int i = 0; i < 8; i++) {
            a[i] ^= b[i];
        }
        return a;
    }

    /** Triple-DES ECB with a 16-byte (K1 K2 K1) or 24-byte key; decrypt when encrypt is false. */
    public static byte[] tdes(byte[] key, byte[] data, boolean encrypt) throws GeneralSecurityException {
        byte[] k = new byte[24];
        System.arraycopy(key, 0, k, 0, 16);
        System.arraycopy(key, key.length == 24 ? 16 : 0, k, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }

    public static byte[] fromHex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
