package com.renletro.packet;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 digests for the frames of FrameCodec.
 */
public class KeyedDigest {
    public static final int LENGTH = 16;

    /** The 16-byte HMAC-MD5 of data under key. */
    public byte[] digest(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** data followed by its digest. */
    public byte[] sign(byte[] data, byte[] key) {
        byte[] digest = digest(data, key);
        byte[] out = new byte[data.length + digest.length];
        System.arraycopy(data, 0, out, 0, data.length);
        System.arraycopy(digest, 0, out, data.length, digest.length);
        return out;
    }
}
