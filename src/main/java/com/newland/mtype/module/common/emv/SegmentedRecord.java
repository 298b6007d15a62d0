/*
 * Splits a raw byte record into named byte slices. Two constructors use fixed offsets. The third
 * follows a LayoutSpec, copying each FieldLayout's getValue() bytes in sequence and storing them
 * by reflection into the field whose name matches. Fields that a layout does not cover stay null,
 * and the getters return the stored arrays directly.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import java.lang.reflect.Field;

public class SegmentedRecord {

    private DeviceLogger logger = DeviceLoggerFactory.getLogger(SegmentedRecord.class);

    private byte[] headerBytes;

    private byte[] counterBytes;

    private byte[] dataBlockA;

    private byte[] dataBlockB;

    private byte[] checkA;

    private byte[] checkB;

    private byte[] extraData;

    private byte[] flagByte;

    private byte[] ending;

    private LayoutSpec template;

    /**
     * Needs at least 45 bytes. Offsets 0, 3, 6, 12, 18, 20, 22, 42 and 43 start slices of 3, 3, 6,
     * 6, 2, 2, 20, 1 and 2 bytes, and a shorter array makes arraycopy throw
     * ArrayIndexOutOfBoundsException.
     */
    public SegmentedRecord(byte[] data) {
        headerBytes = new byte[3];
        System.arraycopy(data, 0, headerBytes, 0, 3);
        counterBytes = new byte[3];
        System.arraycopy(data, 0 + 3, counterBytes, 0, 3);
        dataBlockA = new byte[6];
        System.arraycopy(data, 0 + 6, dataBlockA, 0, 6);
        dataBlockB = new byte[6];
        System.arraycopy(data, 0 + 6 * 2, dataBlockB, 0, 6);
        checkA = new byte[2];
        System.arraycopy(data, 0 + 6 * 3, checkA, 0, 2);
        checkB = new byte[2];
        System.arraycopy(data, 0 + 6 * 3 + 2, checkB, 0, 2);
        extraData = new byte[20];
        // 6 * 3 + 2 + 2 = 22, so extraData covers bytes 22 to 41.
        System.arraycopy(data, 0 + 6 * 3 + 2 + 2, extraData, 0, 20);
        flagByte = new byte[1];
        System.arraycopy(data, 0 + 6 * 3 + 2 + 2 + 20, flagByte, 0, 1);
        ending = new byte[2];
        System.arraycopy(data, 0 + 6 * 3 + 2 + 2 + 20 + 1, ending, 0, 2);
    }

    /**
     * Uses the same slicing as the first constructor but stops after flagByte, so it needs 43
     * bytes and leaves ending null.
     */
    public SegmentedRecord(byte[] data, int segment) {
        headerBytes = new byte[3];
        System.arraycopy(data, 0, headerBytes, 0, 3);
        counterBytes = new byte[3];
        System.arraycopy(data, 0 + 3, counterBytes, 0, 3);
        dataBlockA = new byte[6];
        System.arraycopy(data, 0 + 6, dataBlockA, 0, 6);
        dataBlockB = new byte[6];
        System.arraycopy(data, 0 + 6 * 2, dataBlockB, 0, 6);
        checkA = new byte[2];
        System.arraycopy(data, 0 + 6 * 3, checkA, 0, 2);
        checkB = new byte[2];
        System.arraycopy(data, 0 + 6 * 3 + 2, checkB, 0, 2);
        extraData = new byte[20];
        System.arraycopy(data, 0 + 6 * 3 + 2 + 2, extraData, 0, 20);
        flagByte = new byte[1];
        System.arraycopy(data, 0 + 6 * 3 + 2 + 2 + 20, flagByte, 0, 1);
    }

    /**
     * template must be set before parseTemplate runs, because parsing reads its field list.
     */
    public SegmentedRecord(byte[] data, LayoutSpec template) {
        this.template = template;
        this.parseTemplate(data);
    }

    // 按模板中的字段名与长度，依次把数据写入同名字段
    private void parseTemplate(byte[] data) {
        int i = 0;
        for (FieldLayout f : template.getFields()) {
            String fName = f.getName();
            int fLength = f.getValue();
            byte[] fValue = new byte[fLength];
            // A data array too short for the layout throws here, outside the try, so the exception
            // escapes the constructor.
            System.arraycopy(data, i, fValue, 0, fLength);
            // The offset advances before the reflective store. A field name that fails to match
            // still consumes its bytes, so later fields keep their positions.
            i += fLength;
            try {
                // Layout names must equal this class's field names exactly, e.g. "checkA". If a
                // field is renamed, its slice fails and the only trace is a log entry.
                Field field = this.getClass()
                        .getDeclaredField(fName);
                field.setAccessible(true);
                field.set(this, fValue);
            } catch (Exception e) {
                logger.e("failed to get value!", e);
            }
        }
    }

    public byte[] getCheckA() {
        return checkA;
    }

    public byte[] getCheckB() {
        return checkB;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public byte[] getDataBlockB() {
        return dataBlockB;
    }

    public byte[] getDataBlockA() {
        return dataBlockA;
    }

    public byte[] getHeaderBytes() {
        return headerBytes;
    }

    public byte[] getCounterBytes() {
        return counterBytes;
    }

    public byte[] getFlagByte() {
        return flagByte;
    }

    /**
     * Null after the two-argument constructor, and after a layout that has no "ending" field.
     */
    public byte[] getEnding() {
        return ending;
    }
}
