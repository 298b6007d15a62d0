/*
 * Holds two mutable ints as a PositionData; IntValueHolder extends it.
 */
package app.holder;

import model.PositionData;

public class IntPairBase implements PositionData {
    private int first;
    private int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
