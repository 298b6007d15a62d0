/*
 * Holds two mutable ints as a PositionData, and extends HolderBase.
 */
package app.holder;

import model.PositionData;

public class IntPair extends HolderBase implements PositionData {
    private int first;
    private int second;


    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
