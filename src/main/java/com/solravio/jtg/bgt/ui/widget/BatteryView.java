/*
 * Draws a battery icon whose fill shows a charge level from 0 to 100, laid out horizontally when
 * orientation is 0 and vertically otherwise. Colour, orientation and starting power come from XML
 * attributes. onMeasure stores the measured size, which both draw methods use to scale the stroke,
 * outline, fill and terminal, and setPower or setColor trigger a redraw.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solravio.jtg.bgt.R;

public class BatteryView extends View {
    private int power = 100;
    private int color;
    private int orientation;

    private int width;
    private int height;

    public BatteryView(Context context) {
        super(context);
    }

    /**
     * The stroke is a twentieth of the width. With width 200 and height 100: stroke 10, a black
     * outline (5,5,185,95) inset by half a stroke, a fill from 10 to (200 − 20) × power / 100, so
     * power 50 gives (10,10,90,90), and a terminal (190,25,200,75) on the right.
     */
    private void drawHorizontal(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = width / 20f;
        float s2 = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        RectF rectF = new RectF(s2, s2, width - strokeWidth - s2, height - s2);

        paint.setColor(Color.BLACK);
        canvas.drawRect(rectF, paint);

        paint.setStrokeWidth(0f);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        float end = width - strokeWidth * 2;
        end *= power;
        end /= 100f;

        rectF = new RectF(strokeWidth, strokeWidth, end, height - strokeWidth);
        canvas.drawRect(rectF, paint);

        rectF = new RectF(width - strokeWidth, height * 0.25f, width, height * 0.75f);
        paint.setColor(Color.BLACK);
        canvas.drawRect(rectF, paint);
    }

    /**
     * Here the stroke is a twentieth of the height, the outline is drawn in the battery colour,
     * and the fill grows upward from the bottom. With width 100 and height 200: stroke 10, fill
     * height (200 − 20) × power / 100, so power 50 gives (10,100,90,190), and the cap on top is
     * (25,0,75,10).
     */
    private void drawVertical(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = height / 20f;
        float s2 = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        RectF rectF = new RectF(strokeWidth, strokeWidth + s2, width - s2, height - s2);

        canvas.drawRect(rectF, paint);

        paint.setStrokeWidth(0f);
        float end = height - strokeWidth * 2;
        end *= power;
        end /= 100f;

        rectF = new RectF(strokeWidth, height - strokeWidth - end, width - strokeWidth, height - strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);

        rectF = new RectF(width / 4f, 0f, width * 0.75f, strokeWidth);
        canvas.drawRect(rectF, paint);
    }

    public int getPower() {
        return power;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (orientation == 0) {
            drawHorizontal(canvas);
        } else {
            drawVertical(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These cached sizes are what drawHorizontal and drawVertical scale from.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Takes a colour value, not a resource id; it paints the fill, and in the vertical form also
     * the outline and cap.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Clamps to the range 0 to 100, so 150 becomes 100 and −5 becomes 0, then invalidate redraws
     * the icon.
     */
    public void setPower(int power) {
        this.power = power;
        if (this.power < 0) {
            this.power = 0;
        }
        if (this.power > 100) {
            this.power = 100;
        }
        invalidate();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
        color = typedArray.getColor(R.styleable.BatteryView_battery_color, Color.WHITE);
        orientation = typedArray.getInt(R.styleable.BatteryView_battery_orientation, 0);
        power = typedArray.getInt(R.styleable.BatteryView_battery_power, 100);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        typedArray.recycle();
    }
}
