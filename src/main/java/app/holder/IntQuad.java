/*
 * Holds four mutable ints as a PositionData with plain getters and setters, and extends
 * HolderBase. All four fields start at zero until they are set.
 */
package app.holder;

import model.PositionData;

public class IntQuad extends HolderBase implements PositionData {

    private int first;
    private int second;
    private int third;
    private int fourth;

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

    public int getFourth() {
        return fourth;

    }

    public void setFourth(int fourth) {
        this.fourth = fourth;

    }

    /**
     * Calls only the superclass constructor, so every field keeps its default of zero.
     */
    public IntQuad() {
        super();
    }
}
