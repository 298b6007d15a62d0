/*
 * Holds three mutable ints as a PositionData with plain getters and setters. It has no superclass
 * other than Object, and every field starts at zero.
 */
package app.holder;

import model.PositionData;

public class IntTriple implements PositionData {
    private int first;
    private int second;
    private int third;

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

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
