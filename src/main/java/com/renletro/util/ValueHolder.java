/*
 * Mutable int box whose value can be set; it starts at zero.
 */
package com.renletro.util;

public class ValueHolder {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
