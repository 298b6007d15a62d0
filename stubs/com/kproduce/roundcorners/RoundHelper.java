// Stand-in for RoundCorners (com.kproduce.roundcorners): the clipping shared by the Round* views.
package com.kproduce.roundcorners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/** Clips a view's drawing to a rounded rectangle and draws the optional stroke over it. */
public class RoundHelper {

    private static final String[] ATTRS = {"rRadius", "rTopLeftRadius", "rTopRightRadius",
            "rBottomLeftRadius", "rBottomRightRadius", "rStrokeWidth", "rStrokeColor"};

    private final View view;
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;

    public RoundHelper(View view, AttributeSet attrs) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
        Context context = view.getContext();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            float radius = dimension(a, sorted, ids[0], 0);
            setRadius(dimension(a, sorted, ids[1], radius), dimension(a, sorted, ids[2], radius),
                    dimension(a, sorted, ids[3], radius), dimension(a, sorted, ids[4], radius));
            strokeWidth = dimension(a, sorted, ids[5], 0);
            int colorIndex = ids[6] == 0 ? -1 : Arrays.binarySearch(sorted, ids[6]);
            strokePaint.setColor(colorIndex >= 0 ? a.getColor(colorIndex, 0xFFFFFFFF) : 0xFFFFFFFF);
            a.recycle();
        }
        view.setWillNotDraw(false);
    }

    private static float dimension(TypedArray a, int[] sorted, int id, float def) {
        int index = id == 0 ? -1 : Arrays.binarySearch(sorted, id);
        return index >= 0 && a.hasValue(index) ? a.getDimension(index, def) : def;
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        view.invalidate();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokePaint.setColor(color);
        view.invalidate();
    }

    /** Call before super.draw: clips to the rounded rectangle. Returns the canvas save count. */
    public int beforeDraw(Canvas canvas) {
        int save = canvas.save();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        return save;
    }

    /** Call after super.draw: restores the canvas and draws the stroke. */
    public void afterDraw(Canvas canvas, int save) {
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            float half = strokeWidth / 2;
            rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(path, strokePaint);
        }
    }
}
