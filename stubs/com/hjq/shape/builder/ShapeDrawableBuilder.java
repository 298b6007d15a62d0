// Stand-in for ShapeView (com.hjq.shape.builder.ShapeDrawableBuilder).
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of a shape view: solid colour (with pressed, disabled and selected variants), stroke,
 * corner radii, oval or rectangle, optional horizontal gradient. Setters change the settings;
 * intoBackground() applies them to the view.
 */
public class ShapeDrawableBuilder {

    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

    private static final int NO_COLOR = 0x00000001;

    private final View view;
    private int shape = RECTANGLE;
    private int solidColor;
    private int solidPressedColor = NO_COLOR;
    private int solidDisabledColor = NO_COLOR;
    private int solidSelectedColor = NO_COLOR;
    private int startColor = NO_COLOR;
    private int endColor = NO_COLOR;
    private int strokeColor;
    private int strokeWidth;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        AttrReader a = new AttrReader(view.getContext(), attrs, "shape_type", "shape_solidColor",
                "shape_solidPressedColor", "shape_solidDisabledColor", "shape_solidSelectedColor",
                "shape_startColor", "shape_endColor", "shape_strokeColor", "shape_strokeWidth", "shape_radius",
                "shape_radiusInTopLeft", "shape_radiusInTopRight", "shape_radiusInBottomLeft",
                "shape_radiusInBottomRight");
        boolean any = a.has("shape_solidColor") || a.has("shape_strokeColor") || a.has("shape_startColor");
        shape = a.getInt("shape_type", RECTANGLE);
        solidColor = a.getColor("shape_solidColor", 0);
        solidPressedColor = a.getColor("shape_solidPressedColor", NO_COLOR);
        solidDisabledColor = a.getColor("shape_solidDisabledColor", NO_COLOR);
        solidSelectedColor = a.getColor("shape_solidSelectedColor", NO_COLOR);
        startColor = a.getColor("shape_startColor", NO_COLOR);
        endColor = a.getColor("shape_endColor", NO_COLOR);
        strokeColor = a.getColor("shape_strokeColor", 0);
        strokeWidth = (int) a.getDimension("shape_strokeWidth", 0);
        float radius = a.getDimension("shape_radius", 0);
        topLeftRadius = a.getDimension("shape_radiusInTopLeft", radius);
        topRightRadius = a.getDimension("shape_radiusInTopRight", radius);
        bottomLeftRadius = a.getDimension("shape_radiusInBottomLeft", radius);
        bottomRightRadius = a.getDimension("shape_radiusInBottomRight", radius);
        a.recycle();
        if (any) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        this.startColor = NO_COLOR;
        this.endColor = NO_COLOR;
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        this.solidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidDisabledColor(int color) {
        this.solidDisabledColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidSelectedColor(int color) {
        this.solidSelectedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /** Width in pixels. */
    public ShapeDrawableBuilder setStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    /** Radius in pixels, all four corners. */
    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    /** Radii in pixels. */
    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        return this;
    }

    private GradientDrawable layer(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (color == solidColor && startColor != NO_COLOR && endColor != NO_COLOR) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColor(color);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (shape != OVAL) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        return drawable;
    }

    public Drawable buildBackgroundDrawable() {
        if (solidPressedColor == NO_COLOR && solidDisabledColor == NO_COLOR && solidSelectedColor == NO_COLOR) {
            return layer(solidColor);
        }
        StateListDrawable states = new StateListDrawable();
        if (solidPressedColor != NO_COLOR) {
            states.addState(new int[]{android.R.attr.state_pressed}, layer(solidPressedColor));
        }
        if (solidDisabledColor != NO_COLOR) {
            states.addState(new int[]{-android.R.attr.state_enabled}, layer(solidDisabledColor));
        }
        if (solidSelectedColor != NO_COLOR) {
            states.addState(new int[]{android.R.attr.state_selected}, layer(solidSelectedColor));
        }
        states.addState(new int[]{}, layer(solidColor));
        return states;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
