/*
 * Holds a single mutable int as a PositionData.
 */
package app.holder;

import model.PositionData;

public class IntValue implements PositionData {
    private int value;

    public int getValue() {
        return value;
    }


    public void setValue(int value) {
        this.value = value;
    }
}
