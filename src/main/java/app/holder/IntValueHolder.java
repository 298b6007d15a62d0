/*
 * Adds a third int, value, to the two inherited from IntPairBase.
 */
package app.holder;

import model.PositionData;

public class IntValueHolder extends IntPairBase implements PositionData{
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
