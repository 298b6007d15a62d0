package codec;

import java.util.Arrays;

/**
 * Codec of an enum: the constant with ordinal i is sent as codes[i]. When no codes are given,
 * each constant is sent as one byte holding its ordinal.
 */
public abstract class TypeCodecBase implements ModelDecoder {

    private final Class<? extends Enum> type;
    private final byte[][] codes;

    protected TypeCodecBase(Class<? extends Enum> type, byte[][] codes) {
        this.type = type;
        this.codes = codes;
    }

    private byte[] codeOf(int ordinal) {
        if (codes.length == 0) {
            return new byte[]{(byte) ordinal};
        }
        if (ordinal >= codes.length) {
            throw new IllegalArgumentException("no code for " + type.getSimpleName() + " ordinal " + ordinal);
        }
        return codes[ordinal];
    }

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        byte[] data = Arrays.copyOfRange(bytes, start, start + len);
        Enum[] constants = type.getEnumConstants();
        for (int i = 0; i < constants.length; i++) {
            if (Arrays.equals(codeOf(i), data)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException("unknown " + type.getSimpleName() + " code:" + Arrays.toString(data));
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if (!type.isInstance(obj)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " not support type:" + (obj == null ? null : obj.getClass()));
        }
        return codeOf(((Enum) obj).ordinal());
    }
}
