package com.newland.mtypex.module.common.emv;

import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.EmvTagData;
import com.newland.mtype.module.common.emv.TagDefinition;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tlv.BerTlvContainer;
import tlv.TlvContainer;

/**
 * Packs the {@link EmvTag} fields of an object into BER-TLV and back. byte[] values go as they are,
 * String as GBK text, int/Integer as four bytes and byte as one, big-endian.
 * A list is a count of entries (countBytes wide), then each entry as a two-byte length and its TLV.
 */
public class EmvCodec {

    private static final Charset GBK = Charset.forName("GBK");

    private final Map<Integer, TagDefinition> definitions = new HashMap<>();

    public Map<Integer, TagDefinition> getDefinitions() {
        return definitions;
    }

    private static List<Field> tagFields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getAnnotation(EmvTag.class) != null) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    public byte[] encode(Object obj) {
        try {
            return encodeFields(obj);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new EmvException("failed to encode " + obj.getClass().getSimpleName(), e);
        }
    }

    private byte[] encodeFields(Object obj) throws ReflectiveOperationException, java.io.IOException {
        TlvContainer container = new BerTlvContainer();
        for (Field f : tagFields(obj.getClass())) {
            Object v = f.get(obj);
            if (v == null) {
                continue;
            }
            int tag = f.getAnnotation(EmvTag.class).tag();
            if (v instanceof byte[]) {
                container.setBytes(tag, (byte[]) v);
            } else if (v instanceof String) {
                container.setBytes(tag, ((String) v).getBytes(GBK));
            } else if (v instanceof Integer) {
                int i = (Integer) v;
                container.setBytes(tag, new byte[]{(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i});
            } else if (v instanceof Byte) {
                container.setBytes(tag, new byte[]{(Byte) v});
            } else {
                throw new IllegalArgumentException("unsupported emv field type:" + f.getType());
            }
        }
        byte[] own = container.getEntries();
        if (obj instanceof EmvTagData) {
            byte[] extra = ((EmvTagData) obj).getTagStore().getEntries();
            if (extra.length > 0) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(own);
                out.write(extra);
                return out.toByteArray();
            }
        }
        return own;
    }

    public Object decode(byte[] data, Class<?> cls, Object target) {
        try {
            return decodeFields(data, cls, target);
        } catch (ReflectiveOperationException e) {
            throw new EmvException("failed to decode " + cls.getSimpleName(), e);
        }
    }

    private Object decodeFields(byte[] data, Class<?> cls, Object target) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object obj = target != null ? target : ctor.newInstance();
        TlvContainer container = new BerTlvContainer();
        container.setData(data);
        for (Field f : tagFields(cls)) {
            int tag = f.getAnnotation(EmvTag.class).tag();
            byte[] v = container.getBytesByTag(tag);
            if (v == null) {
                continue;
            }
            container.remove(tag);
            Class<?> t = f.getType();
            if (t == byte[].class) {
                f.set(obj, v);
            } else if (t == String.class) {
                f.set(obj, new String(v, GBK));
            } else if (t == int.class || t == Integer.class) {
                int i = 0;
                for (byte b : v) {
                    i = (i << 8) | (b & 0xff);
                }
                f.set(obj, i);
            } else if (t == byte.class || t == Byte.class) {
                f.set(obj, v[0]);
            } else {
                throw new IllegalArgumentException("unsupported emv field type:" + t);
            }
        }
        if (obj instanceof EmvTagData) {
            java.util.Enumeration e = container.enumerate();
            while (e.hasMoreElements()) {
                tlv.TlvValue v = (tlv.TlvValue) e.nextElement();
                ((EmvTagData) obj).putTag(v.getType(), v.getValue());
            }
        }
        return obj;
    }

    public List decodeList(byte[] data, Class<?> cls, int countBytes) {
        int count = 0;
        for (int i = 0; i < countBytes; i++) {
            count = (count << 8) | (data[i] & 0xff);
        }
        int p = countBytes;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int len = ((data[p] & 0xff) << 8) | (data[p + 1] & 0xff);
            p += 2;
            byte[] entry = new byte[len];
            System.arraycopy(data, p, entry, 0, len);
            p += len;
            out.add(decode(entry, cls, null));
        }
        return out;
    }
}
