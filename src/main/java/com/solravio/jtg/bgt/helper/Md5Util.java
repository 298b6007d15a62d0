/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns 32 lowercase hex
 * characters. Null or empty input, or a missing MD5 algorithm, yields an empty string.
 */
package com.solravio.jtg.bgt.helper;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(param.getBytes());

            String result = "";

            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff"). Single
                // digits are padded, so 10 becomes "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }

                result += temp;
            }

            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}
