/*
 * Describes one field of a byte layout: its name, a fixed length, a minimum and maximum length,
 * and a value that setValue accepts only within those limits.
 */
package com.newland.mtype.module.common.emv;

import device2.DeviceRuntimeException;

public class FieldLayout {

    private int length;

    private int value;

    private int minLength;

    private int maxLength;

    private String name;

    public FieldLayout(int len, int min, int max, String name) {
        this.name = name;
        this.length = len;
        this.minLength = min;
        this.maxLength = max;
    }

    public int getLength() {
        return length;
    }

    /**
     * Stays 0 until setValue succeeds. SegmentedRecord uses this value as the number of bytes to
     * copy.
     */
    public int getValue() {
        return value;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getName() {
        return name;
    }

    public int getMinLength() {
        return minLength;
    }

    /**
     * With FieldLayout(6, 1, 2, n), a value of 6 passes by the fixed length and 2 by the range,
     * while 4 throws DeviceRuntimeException with code -100. A length of 0 or less turns off the
     * fixed-length match.
     */
    public void setValue(int _value) {
        // 与定长相符，或在最小/最大长度范围内，才接受
        if ((length <= 0 || length != _value)
                && (minLength > _value || _value > maxLength))
            throw new DeviceRuntimeException(-100,
                    name + " len not match:" + _value);
        value = _value;
    }

}
