package tlv;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A flat list of BER-TLV entries (tags of one or more bytes, lengths in short or 0x81/0x82 form),
 * kept in insertion order, one entry per tag.
 */
public class BerTlvContainer implements TlvContainer {

    private static final Charset GBK = Charset.forName("GBK");

    private final Map<Integer, TlvValue> entries = new LinkedHashMap<>();
    private int position;

    @Override
    public boolean hasTag(int tag) {
        return entries.containsKey(tag);
    }

    @Override
    public String getString(int tag) {
        byte[] value = getBytesByTag(tag);
        return value == null ? null : new String(value, GBK);
    }

    @Override
    public void setString(int tag, String value) {
        setBytes(tag, value.getBytes(GBK));
    }

    @Override
    public int getInt(int tag) {
        byte[] value = getBytesByTag(tag);
        if (value == null) {
            throw new IllegalArgumentException("no tag " + Integer.toHexString(tag));
        }
        int result = 0;
        for (byte b : value) {
            result = (result << 8) | (b & 0xff);
        }
        return result;
    }

    @Override
    public void setBytes(int tag, byte[] value) {
        entries.put(tag, new Entry(tag, value));
    }

    @Override
    public byte[] getBytesByTag(int tag) {
        TlvValue v = entries.get(tag);
        return v == null ? null : v.getValue();
    }

    @Override
    public byte[] getEntries() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (TlvValue v : entries.values()) {
            byte[] raw = v.getRaw();
            out.write(raw, 0, raw.length);
        }
        return out.toByteArray();
    }

    @Override
    public void addTlv(TlvValue tlv) {
        entries.put(tlv.getType(), tlv);
    }

    @Override
    public TlvValue getChild() {
        int i = 0;
        for (TlvValue v : entries.values()) {
            if (i++ == position) {
                position++;
                return v;
            }
        }
        return null;
    }

    @Override
    public void skip(int length) {
        position += length;
    }

    @Override
    public TlvValue getTlv(int type) {
        return entries.get(type);
    }

    @Override
    public Enumeration enumerate() {
        return Collections.enumeration(entries.values());
    }

    @Override
    public void setData(byte[] data) {
        int end = data.length;
        int p = 0;
        while (p < end) {
            if (data[p] == 0x00 || data[p] == (byte) 0xFF) {
                p++;
                continue;
            }
            int tag = data[p++] & 0xff;
            if ((tag & 0x1f) == 0x1f) {
                int b;
                do {
                    b = data[p++] & 0xff;
                    tag = (tag << 8) | b;
                } while ((b & 0x80) != 0);
            }
            int len = data[p++] & 0xff;
            if (len == 0x81) {
                len = data[p++] & 0xff;
            } else if (len == 0x82) {
                len = ((data[p] & 0xff) << 8) | (data[p + 1] & 0xff);
                p += 2;
            } else if (len > 0x82) {
                throw new IllegalArgumentException("bad tlv length byte:" + Integer.toHexString(len));
            }
            if (p + len > data.length) {
                throw new IllegalArgumentException("tlv " + Integer.toHexString(tag) + " overruns data");
            }
            byte[] value = new byte[len];
            System.arraycopy(data, p, value, 0, len);
            p += len;
            setBytes(tag, value);
        }
    }

    @Override
    public void writeBytes(byte[] buf, int offset, int type) {
        byte[] value = new byte[buf.length - offset];
        System.arraycopy(buf, offset, value, 0, value.length);
        setBytes(type, value);
    }

    /** Callers (EmvTagData.putTag/removeTag) use this to drop the entry of a tag. */
    @Override
    public void setLength(int tag) {
        entries.remove(tag);
    }

    @Override
    public void remove(int tag) {
        entries.remove(tag);
    }

    /** Tag bytes: as many as the value needs, at least one. */
    public static byte[] tagBytes(int tag) {
        if ((tag & 0xff000000) != 0) {
            return new byte[]{(byte) (tag >>> 24), (byte) (tag >>> 16), (byte) (tag >>> 8), (byte) tag};
        } else if ((tag & 0xff0000) != 0) {
            return new byte[]{(byte) (tag >>> 16), (byte) (tag >>> 8), (byte) tag};
        } else if ((tag & 0xff00) != 0) {
            return new byte[]{(byte) (tag >>> 8), (byte) tag};
        }
        return new byte[]{(byte) tag};
    }

    static byte[] lengthBytes(int len) {
        if (len < 0x80) {
            return new byte[]{(byte) len};
        } else if (len <= 0xff) {
            return new byte[]{(byte) 0x81, (byte) len};
        }
        return new byte[]{(byte) 0x82, (byte) (len >>> 8), (byte) len};
    }

    static final class Entry implements TlvValue {
        private final int tag;
        private final byte[] value;

        Entry(int tag, byte[] value) {
            this.tag = tag;
            this.value = value;
        }

        @Override
        public int getType() {
            return tag;
        }

        @Override
        public byte[] getRaw() {
            byte[] t = tagBytes(tag);
            byte[] l = lengthBytes(value.length);
            byte[] raw = new byte[t.length + l.length + value.length];
            System.arraycopy(t, 0, raw, 0, t.length);
            System.arraycopy(l, 0, raw, t.length, l.length);
            System.arraycopy(value, 0, raw, t.length + l.length, value.length);
            return raw;
        }

        @Override
        public byte[] getBytes() {
            return value;
        }

        @Override
        public String getTag() {
            return Integer.toHexString(tag);
        }

        @Override
        public byte[] getValue() {
            return value;
        }
    }
}
