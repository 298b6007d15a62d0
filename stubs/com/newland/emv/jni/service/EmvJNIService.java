/*
 * Stand-in for the JNI service of the native EMV level-2 kernel of the POS device (a native
 * library, not available here). It keeps what the SDK loads into the kernel - AIDs, CA public
 * keys, terminal parameters and data tags - in memory, process-wide like the native kernel, and
 * answers the queries on them. It has no card interface, so starting a transaction fails with
 * error code NO_CARD.
 */
package com.newland.emv.jni.service;

import com.newland.emv.jni.type.capk;
import com.newland.emv.jni.type.emv_opt;
import com.newland.emv.jni.type.emvparam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvJNIService {

    /** error code of a transaction started without a card */
    public static final int NO_CARD = -2101;

    private static final List<emvparam> AIDS = new ArrayList<>();
    private static final List<capk> CAPKS = new ArrayList<>();
    private static final Map<Integer, byte[]> TAGS = new HashMap<>();
    private static emvparam terminal;
    private static int errorCode;

    private static byte[] aidOf(emvparam p) {
        return Arrays.copyOf(p.o, Math.min(p.p & 0xff, p.o.length));
    }

    private static int indexOfAid(byte[] aid) {
        for (int i = 0; i < AIDS.size(); i++) {
            if (Arrays.equals(aidOf(AIDS.get(i)), aid)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCapk(byte[] rid, byte index) {
        for (int i = 0; i < CAPKS.size(); i++) {
            if (Arrays.equals(CAPKS.get(i).f, rid) && CAPKS.get(i).g == index) {
                return i;
            }
        }
        return -1;
    }

    private static void copy(emvparam from, emvparam to) {
        for (java.lang.reflect.Field f : emvparam.class.getFields()) {
            try {
                Object v = f.get(from);
                f.set(to, v instanceof byte[] ? ((byte[]) v).clone() : v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void copy(capk from, capk to) {
        for (java.lang.reflect.Field f : capk.class.getFields()) {
            try {
                Object v = f.get(from);
                f.set(to, v instanceof byte[] ? ((byte[]) v).clone() : v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public int jniemvInitialize(String profilePath, Object callback) {
        return 0;
    }

    /** op 2 add or replace, 16 read by AID, 32 read terminal parameters, 64 write them, 128 clear. */
    public int jniemvOperAID(emvparam param, int op) {
        synchronized (AIDS) {
            switch (op) {
                case 2: {
                    emvparam stored = new emvparam();
                    copy(param, stored);
                    int i = indexOfAid(aidOf(param));
                    if (i >= 0) {
                        AIDS.set(i, stored);
                    } else {
                        AIDS.add(stored);
                    }
                    return 0;
                }
                case 16: {
                    int i = indexOfAid(aidOf(param));
                    if (i < 0) {
                        return -1;
                    }
                    copy(AIDS.get(i), param);
                    return 0;
                }
                case 32:
                    if (terminal == null) {
                        return -1;
                    }
                    copy(terminal, param);
                    return 0;
                case 64:
                    terminal = new emvparam();
                    copy(param, terminal);
                    return 0;
                case 128:
                    AIDS.clear();
                    return 0;
                default:
                    return -1;
            }
        }
    }

    /** op 1 clear, 2 add or replace, 16 read by RID and index, 32 tell whether any key is loaded. */
    public int jniemvOperCAPK(capk key, int op) {
        synchronized (CAPKS) {
            switch (op) {
                case 1:
                    CAPKS.clear();
                    return 0;
                case 2: {
                    capk stored = new capk();
                    copy(key, stored);
                    int i = indexOfCapk(key.f, key.g);
                    if (i >= 0) {
                        CAPKS.set(i, stored);
                    } else {
                        CAPKS.add(stored);
                    }
                    return 0;
                }
                case 16: {
                    int i = indexOfCapk(key.f, key.g);
                    if (i < 0) {
                        return -1;
                    }
                    copy(CAPKS.get(i), key);
                    return 0;
                }
                case 32:
                    return CAPKS.isEmpty() ? -1 : 0;
                default:
                    return -1;
            }
        }
    }

    public int jniGetAIDCount() {
        synchronized (AIDS) {
            return AIDS.size();
        }
    }

    public int jniGetAID(int index, emvparam param) {
        synchronized (AIDS) {
            if (index < 0 || index >= AIDS.size()) {
                return -1;
            }
            copy(AIDS.get(index), param);
            return 0;
        }
    }

    public int jniGetCAPKCount() {
        synchronized (CAPKS) {
            return CAPKS.size();
        }
    }

    public int jniGetCAPK(int index, capk key) {
        synchronized (CAPKS) {
            if (index < 0 || index >= CAPKS.size()) {
                return -1;
            }
            copy(CAPKS.get(index), key);
            return 0;
        }
    }

    public int jniemvremoveCAPKByRID(byte[] rid) {
        synchronized (CAPKS) {
            CAPKS.removeIf(k -> Arrays.equals(k.f, rid));
            return 0;
        }
    }

    public int jniemvsetdata(int tag, byte[] value, int len) {
        synchronized (TAGS) {
            TAGS.put(tag, Arrays.copyOf(value, len));
            return 0;
        }
    }

    /** The value of a tag copied into buf; its length, or -1 when the tag is not set. */
    public int jniemvgetdata(int tag, byte[] buf, int max) {
        synchronized (TAGS) {
            byte[] v = TAGS.get(tag);
            if (v == null || v.length > max) {
                return -1;
            }
            System.arraycopy(v, 0, buf, 0, v.length);
            return v.length;
        }
    }

    public int jniemvICCGetDataByTagName(int tag, byte[] buf, int[] len) {
        int n = jniemvgetdata(tag, buf, buf.length);
        if (n < 0) {
            return -1;
        }
        len[0] = n;
        return 0;
    }

    /** The tags that are set, as BER-TLV; the length written. */
    public int jniemvFetchData(int[] tags, int count, byte[] out, int max) {
        ByteArrayOutputStream tlv = new ByteArrayOutputStream();
        synchronized (TAGS) {
            for (int i = 0; i < count; i++) {
                byte[] v = TAGS.get(tags[i]);
                if (v == null) {
                    continue;
                }
                byte[] t = tlv.tagBytes(tags[i]);
                tlv.write(t, 0, t.length);
                if (v.length > 0x7f) {
                    tlv.write(0x81);
                }
                tlv.write(v.length);
                tlv.write(v, 0, v.length);
            }
        }
        byte[] bytes = tlv.toByteArray();
        if (bytes.length > max) {
            return -1;
        }
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        return bytes.length;
    }

    /** Card data of the running transaction; there is none without a card. */
    public int jniemvICCgetdata(int selector, byte[] out, int[] len) {
        return -1;
    }

    public int jniemvStart(emv_opt opt) {
        errorCode = NO_CARD;
        return -1;
    }

    public int jniemvrfstart(emv_opt opt, long amount) {
        errorCode = NO_CARD;
        return -1;
    }

    public int jniemvSuspend(int flag) {
        return 0;
    }

    public int jniemvrfsuspend(int flag) {
        return 0;
    }

    public int jniemvErrorCode() {
        return errorCode;
    }

    /** The kernel keeps no transaction log. */
    public int jniemvGetPBOCLog(int index, byte[] buf, int max) {
        return -1;
    }

    private static final class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
        byte[] tagBytes(int tag) {
            return tag > 0xffff ? new byte[]{(byte) (tag >> 16), (byte) (tag >> 8), (byte) tag}
                    : tag > 0xff ? new byte[]{(byte) (tag >> 8), (byte) tag} : new byte[]{(byte) tag};
        }
    }
}
