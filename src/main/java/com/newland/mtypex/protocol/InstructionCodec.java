package com.newland.mtypex.protocol;

import codec.ModelDecoder;
import serializer.FixedLengthIntegerSerializer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the {@link InstructionField}s of a request or response body in index order and reads them
 * back. A field whose minLength equals its maxLength is fixed-size: its bytes are padded with the
 * padding byte on the side that {@link Alignment} leaves free (LEFT keeps the value first). Any
 * other field is variable: a two-byte big-endian length, then at least minLength and at most
 * maxLength bytes. A body that ends early leaves the remaining fields unset.
 */
public final class InstructionCodec {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, ModelDecoder> SERIALIZERS = new ConcurrentHashMap<>();

    private InstructionCodec() {
    }

    static List<Field> fieldsOf(Class<?> cls) {
        List<Field> cached = FIELDS.get(cls);
        if (cached != null) {
            return cached;
        }
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getAnnotation(InstructionField.class) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        // stable: fields of one index keep their declaration order
        fields.sort(Comparator.comparingInt(f -> f.getAnnotation(InstructionField.class).index()));
        FIELDS.put(cls, fields);
        return fields;
    }

    static ModelDecoder serializerOf(InstructionField spec) throws Exception {
        ModelDecoder s = SERIALIZERS.get(spec.serializer());
        if (s == null) {
            Object o = spec.serializer().getDeclaredConstructor().newInstance();
            if (!(o instanceof ModelDecoder)) {
                throw new IllegalArgumentException(spec.serializer() + " is not a field serializer");
            }
            s = (ModelDecoder) o;
            SERIALIZERS.put(spec.serializer(), s);
        }
        return s;
    }

    static boolean isFixed(InstructionField spec) {
        return spec.minLength() == spec.maxLength();
    }

    static byte[] pad(byte[] value, int size, InstructionField spec) {
        byte[] out = new byte[size];
        Arrays.fill(out, spec.padding());
        int offset = spec.align() == Alignment.RIGHT ? size - value.length : 0;
        System.arraycopy(value, 0, out, offset, value.length);
        return out;
    }

    /** The body of a request or response object. */
    public static byte[] encode(Object obj) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Field f : fieldsOf(obj.getClass())) {
            InstructionField spec = f.getAnnotation(InstructionField.class);
            Object value = f.get(obj);
            ModelDecoder serializer = serializerOf(spec);
            byte[] bytes = value == null ? new byte[0] : serializer.encode(value);
            if (bytes.length > spec.maxLength() && serializer instanceof FixedLengthIntegerSerializer) {
                // a number wider than its field keeps its low bytes, when the others are zero
                int cut = bytes.length - spec.maxLength();
                for (int i = 0; i < cut; i++) {
                    if (bytes[i] != 0) {
                        throw new IllegalArgumentException("field " + f.getName() + ": " + value
                                + " does not fit " + spec.maxLength() + " bytes");
                    }
                }
                bytes = Arrays.copyOfRange(bytes, cut, bytes.length);
            }
            if (bytes.length > spec.maxLength()) {
                throw new IllegalArgumentException("field " + f.getName() + " is " + bytes.length
                        + " bytes, more than " + spec.maxLength());
            }
            if (isFixed(spec)) {
                out.write(pad(bytes, spec.maxLength(), spec));
            } else {
                if (bytes.length < spec.minLength()) {
                    bytes = pad(bytes, spec.minLength(), spec);
                }
                out.write(bytes.length >>> 8);
                out.write(bytes.length);
                out.write(bytes);
            }
        }
        return out.toByteArray();
    }

    /** Fills the fields of target from a body. */
    public static <T> T decode(byte[] body, T target) throws Exception {
        int p = 0;
        for (Field f : fieldsOf(target.getClass())) {
            if (p >= body.length) {
                break;
            }
            InstructionField spec = f.getAnnotation(InstructionField.class);
            int len;
            if (isFixed(spec)) {
                len = spec.maxLength();
            } else {
                if (p + 2 > body.length) {
                    throw new IllegalArgumentException("field " + f.getName() + ": length missing");
                }
                len = ((body[p] & 0xff) << 8) | (body[p + 1] & 0xff);
                p += 2;
                if (len > spec.maxLength() || len < spec.minLength()) {
                    throw new IllegalArgumentException("field " + f.getName() + ": length " + len
                            + " outside " + spec.minLength() + ".." + spec.maxLength());
                }
            }
            if (p + len > body.length) {
                throw new IllegalArgumentException("field " + f.getName() + ": needs " + len
                        + " bytes, " + (body.length - p) + " left");
            }
            Object value = serializerOf(spec).decode(Arrays.copyOfRange(body, p, p + len), 0, len);
            p += len;
            set(f, target, value);
        }
        return target;
    }

    public static <T> T decode(byte[] body, Class<T> cls) throws Exception {
        java.lang.reflect.Constructor<T> c = cls.getDeclaredConstructor();
        c.setAccessible(true);
        return decode(body, c.newInstance());
    }

    private static void set(Field f, Object target, Object value) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (value instanceof Number && t.isPrimitive()) {
            Number n = (Number) value;
            if (t == int.class) {
                f.setInt(target, n.intValue());
            } else if (t == long.class) {
                f.setLong(target, n.longValue());
            } else if (t == short.class) {
                f.setShort(target, n.shortValue());
            } else if (t == byte.class) {
                f.setByte(target, n.byteValue());
            } else {
                f.set(target, value);
            }
        } else if (value instanceof Number && t == Integer.class) {
            f.set(target, ((Number) value).intValue());
        } else if (value instanceof Number && t == Long.class) {
            f.set(target, ((Number) value).longValue());
        } else {
            f.set(target, value);
        }
    }

    /** The command annotation of a request class. */
    public static InstructionCommand commandOf(Class<?> requestClass) {
        for (Class<?> c = requestClass; c != null; c = c.getSuperclass()) {
            InstructionCommand cmd = c.getAnnotation(InstructionCommand.class);
            if (cmd != null) {
                return cmd;
            }
        }
        throw new IllegalArgumentException(requestClass + " has no command annotation");
    }
}
