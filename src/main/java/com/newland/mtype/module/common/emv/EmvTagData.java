/*
 * Base class for EMV data classes, combining annotated fields in subclasses with a TLV container
 * of extra tags. collectTags and getTagSet list a class's @EmvTag numbers by reflection, while
 * putTag, getTagBytes, removeTag and copyTags work on the container. toString encodes the
 * annotated fields with EmvCodec, parses the result back into a TLV container and prints each tag
 * and value, then appends the container's own entries; dump prints only the container.
 */
package com.newland.mtype.module.common.emv;

import app.util.EmvUtils;
import app.util.HexUtil;
import com.newland.mtypex.module.common.emv.EmvCodec;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import tlv.TlvContainer;
import tlv.TlvValue;

/**
 * EMV数据基类
 */
public abstract class EmvTagData {

    /**
     * 用注解收集tag
     */
    public static Set collectTags(Class tlvHost) {
        // getDeclaredFields returns only the fields declared by tlvHost itself, so tags on
        // superclass fields are not collected.
        Field[] fields = tlvHost.getDeclaredFields();
        Set result = new HashSet();
        for (Field f : fields) {
            EmvTag tag = f.getAnnotation(EmvTag.class);
            if (tag != null) {
                result.add(tag.tag());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        EmvCodec emvPacker = new EmvCodec();
        byte[] packupResult = null;
        try {
            packupResult = emvPacker.encode(this);
        } catch (Exception e) {
            // An encode failure is noted in the text and packupResult stays null. The field
            // section is then skipped, but the tag store is still printed.
            stringBuilder.append("failed to packup " + this.getClass() + ",");
        }
        if (packupResult != null) {
            TlvContainer packup = EmvUtils.create();
            try {
                packup.setData(packupResult);
            } catch (Exception e) {
                // A parse failure is noted here, yet the enumeration below still runs on the
                // container.
                stringBuilder.append(
                        "failed to unpack bytes: " + HexUtil.toHex(packupResult) + ",");
            }
            Enumeration enu = packup.enumerate();
            while (enu.hasMoreElements()) {
                TlvValue tlvValue = (TlvValue) enu.nextElement();
                try {
                    // Each entry prints as hex tag, colon, hex value and a comma, so tag 0x9f02
                    // starts with "9f02:". A failing entry prints its tag in decimal instead.
                    stringBuilder
                            .append(Integer
                                    .toHexString(tlvValue.getType())
                                    + ":"
                                    + HexUtil.toHex(tlvValue.getValue()) + ",");
                } catch (Exception e) {
                    stringBuilder.append("failed at " + tlvValue.getType()
                            + ":" + e.getMessage() + ",");
                }
            }
        }

        if (tagStore != null) {
            Enumeration enu = tagStore.enumerate();
            while (enu.hasMoreElements()) {
                TlvValue tlvValue = (TlvValue) enu.nextElement();
                try {
                    stringBuilder
                            .append(Integer
                                    .toHexString(tlvValue.getType())
                                    + ":"
                                    + HexUtil.toHex(tlvValue.getValue()) + ",");
                } catch (Exception e) {
                    stringBuilder.append("failed at " + tlvValue.getType()
                            + ":" + e.getMessage() + ",");
                }
            }
        }
        return stringBuilder.toString();
    }

    public String dump() {
        if (tagStore != null) {
            Enumeration enu = tagStore.enumerate();
            StringBuilder stringBuilder = new StringBuilder();
            while (enu.hasMoreElements()) {
                TlvValue tlvValue = (TlvValue) enu.nextElement();
                try {
                    // dump wraps the tag in brackets, e.g. "[9f02]:" followed by the hex value.
                    stringBuilder
                            .append("["
                                    + Integer
                                    .toHexString(tlvValue.getType())
                                    + "]:"
                                    + HexUtil.toHex(tlvValue.getValue()) + ",");
                } catch (Exception e) {
                    stringBuilder.append("failed at " + tlvValue.getType()
                            + ":" + e.getMessage() + ",");
                }
            }
            return stringBuilder.toString();
        }
        // Returned only when there is no tag store.
        return null;
    }

    public byte[] getTagBytes(int tagI) {
        return tagStore.getBytesByTag(tagI);
    }

    /**
     * Returns the live container, not a copy, so changes made through it show up in dump and
     * getTagBytes.
     */
    public TlvContainer getTagStore() {
        return tagStore;
    }

    public Set getTagSet() {
        return collectTags(this.getClass());
    }

    public void removeTag(int tag) {
        tagStore.setLength(tag);
    }

    /**
     * If the tag already exists, it first runs the same setLength call that removeTag uses,
     * ignoring any exception, before setBytes writes the new value.
     */
    public void putTag(int tag, byte[] value) {
        if (tagStore.hasTag(tag)) {
            try {
                tagStore.setLength(tag);
            } catch (Exception e) {
                /* ignored */
            }
        }
        tagStore.setBytes(tag, value);
    }

    /**
     * The tags list must hold Integer values. The cast is checked at the loop header, outside the
     * try, so any other element throws ClassCastException. Tags whose bytes are null are skipped,
     * per-tag errors are ignored, and the result is a new container.
     */
    public TlvContainer copyTags(List tags) {
        TlvContainer result = EmvUtils.create();
        for (Integer tag : (List<Integer>) tags) {
            try {
                byte[] value = tagStore.getBytesByTag(tag);
                if (value != null)
                    result.setBytes(tag, value);
            } catch (Exception e) {
                /* ignore */
            }
        }
        return result;
    }

    /**
     * Each instance gets its own container from EmvUtils.create(), and there is no setter to
     * replace it.
     */
    private TlvContainer tagStore = EmvUtils.create();

}
