package display;

/**
 * Something drawn on the screen at a point.
 */
public interface PicElement {
    DisplayPoint getOrigin();
}
