// Stand-in for ShapeView (com.hjq.shape.builder.TextColorBuilder).
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text colour of a shape text view (normal, pressed, disabled, selected); intoTextColor() applies it. */
public class TextColorBuilder {

    private static final int NO_COLOR = 0x00000001;

    private final TextView view;
    private int textColor;
    private int pressedColor = NO_COLOR;
    private int disabledColor = NO_COLOR;
    private int selectedColor = NO_COLOR;

    public TextColorBuilder(TextView view, AttributeSet attrs) {
        this.view = view;
        AttrReader a = new AttrReader(view.getContext(), attrs, "shape_textColor", "shape_textPressedColor",
                "shape_textDisabledColor", "shape_textSelectedColor");
        boolean any = a.has("shape_textColor");
        textColor = a.getColor("shape_textColor", view.getCurrentTextColor());
        pressedColor = a.getColor("shape_textPressedColor", NO_COLOR);
        disabledColor = a.getColor("shape_textDisabledColor", NO_COLOR);
        selectedColor = a.getColor("shape_textSelectedColor", NO_COLOR);
        a.recycle();
        if (any) {
            intoTextColor();
        }
    }

    public TextColorBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public TextColorBuilder setTextPressedColor(int color) {
        this.pressedColor = color;
        return this;
    }

    public TextColorBuilder setTextDisabledColor(int color) {
        this.disabledColor = color;
        return this;
    }

    public TextColorBuilder setTextSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public ColorStateList buildTextColor() {
        int count = 1 + (pressedColor != NO_COLOR ? 1 : 0) + (disabledColor != NO_COLOR ? 1 : 0)
                + (selectedColor != NO_COLOR ? 1 : 0);
        int[][] states = new int[count][];
        int[] colors = new int[count];
        int i = 0;
        if (pressedColor != NO_COLOR) {
            states[i] = new int[]{android.R.attr.state_pressed};
            colors[i++] = pressedColor;
        }
        if (disabledColor != NO_COLOR) {
            states[i] = new int[]{-android.R.attr.state_enabled};
            colors[i++] = disabledColor;
        }
        if (selectedColor != NO_COLOR) {
            states[i] = new int[]{android.R.attr.state_selected};
            colors[i++] = selectedColor;
        }
        states[i] = new int[]{};
        colors[i] = textColor;
        return new ColorStateList(states, colors);
    }

    /** Sets the built colours as the view's text colour. */
    public void intoTextColor() {
        view.setTextColor(buildTextColor());
    }
}
