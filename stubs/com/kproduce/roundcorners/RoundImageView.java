// Stand-in for RoundCorners (com.kproduce.roundcorners.RoundImageView).
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** AppCompatImageView whose content and background are clipped to the rRadius corners, with an optional rStroke. */
public class RoundImageView extends AppCompatImageView {

    private final RoundHelper helper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
