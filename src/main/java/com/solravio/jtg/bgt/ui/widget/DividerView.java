/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads stroke width, color, dash length, gap and orientation from XML attributes into
 * a single stroke Paint. onDraw uses that paint to draw a line across the full width or height,
 * centered on the other axis.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solravio.jtg.bgt.R;

public class DividerView extends View {
    private int orientation; // 水平 0，垂直 1

    private Paint paint;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view draws in a software layer, so the dash path effect set on the paint is applied
        // by the software renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DividerView);

        // Defaults are in pixels: stroke 2, dash 2 on and 4 off.
        float dWidth = typedArray.getDimension(R.styleable.DividerView_divider_lineWidth, 2);
        int dColor = typedArray.getColor(R.styleable.DividerView_divider_color, Color.BLACK);
        float dActualLine = typedArray.getDimension(R.styleable.DividerView_divider_dashWidth, 2);
        float dFakeLine = typedArray.getDimension(R.styleable.DividerView_divider_dashGap, 4);
        // A value of 0 draws a horizontal line and 1 a vertical one; any other value makes onDraw
        // draw nothing.
        orientation = typedArray.getInt(R.styleable.DividerView_divider_orientation, 0);

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dWidth);
        paint.setColor(dColor);
        paint.setStyle(Paint.Style.STROKE);
        // The interval array alternates dash length and gap length. Phase 0 starts with a dash, so
        // with the defaults the pattern repeats every 6 px.
        paint.setPathEffect(new DashPathEffect(new float[]{dActualLine, dFakeLine}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (orientation) {
            case 0:
                // The line sits on the center: in a 10 px tall view it is drawn at y = 5 from x =
                // 0 to the full width, and the stroke straddles that y.
                float height = getHeight() * 0.5f;
                canvas.drawLine(0, height, getWidth(), height, paint);
                break;
            case 1:
                float width = getWidth() * 0.5f;
                canvas.drawLine(width, 0, width, getHeight(), paint);
                break;
            default:
                break;
        }

    }
}
