package display;

/**
 * A point on the screen, in pixels.
 */
public class DisplayPoint {

    private final int x;
    private final int y;

    public DisplayPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
