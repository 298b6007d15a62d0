/*
 * Declares setters for a shape's corner radii, shadow and stroke, so implementations take radii
 * per corner, per side or all at once.
 */
package ui.shape;

public interface CornerStyle {
    void setShadow(float radius, int color);
    /**
     * Radii run clockwise from the top-left corner.
     */
    void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft);
    void setRadius(float radius);
    void setRadiusBottom(float radius);
    void setRadiusBottomLeft(float radius);
    void setRadiusBottomRight(float radius);
    void setRadiusLeft(float radius);
    void setRadiusRight(float radius);
    void setRadiusTop(float radius);
    void setRadiusTopLeft(float radius);
    void setRadiusTopRight(float radius);
    void setStrokeColor(int color);
    void setStrokeWidth(float width);
}
