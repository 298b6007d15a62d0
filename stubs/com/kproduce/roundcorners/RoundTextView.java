// Stand-in for RoundCorners (com.kproduce.roundcorners.RoundTextView).
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** AppCompatTextView whose content and background are clipped to the rRadius corners, with an optional rStroke. */
public class RoundTextView extends AppCompatTextView {

    private final RoundHelper helper;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundHelper(this, attrs);
    }

    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        helper.setRadius(topLeft, topRight, bottomLeft, bottomRight);
    }

    public void setStroke(float width, int color) {
        helper.setStroke(width, color);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, save);
    }
}
