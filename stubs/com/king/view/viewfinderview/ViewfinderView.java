// Stand-in for com.king.view.viewfinderview.ViewfinderView (ViewfinderView library, not served): the
// scanning frame drawn over the camera preview, and the found code's points once there is a result.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {
    /** Style 0 draws the classic square frame; 1 draws only the scanning line across the view. */
    private int viewfinderStyle;
    private boolean scanning = true;
    private final List<Point> resultPoints = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setViewfinderStyle(int style) {
        viewfinderStyle = style;
        invalidate();
    }

    public void showScanner() {
        scanning = true;
        resultPoints.clear();
        invalidate();
    }

    public void showResultPoints(List<Point> points) {
        scanning = false;
        resultPoints.clear();
        if (points != null) {
            resultPoints.addAll(points);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (scanning) {
            paint.setColor(0xFF1FB3E2);
            if (viewfinderStyle == 0) {
                int side = Math.min(w, h) * 3 / 5;
                int left = (w - side) / 2;
                int top = (h - side) / 2;
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(left, top, left + side, top + side, paint);
                canvas.drawLine(left, h / 2f, left + side, h / 2f, paint);
            } else {
                canvas.drawLine(0, h / 2f, w, h / 2f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF4CAF50);
        for (Point point : resultPoints) {
            canvas.drawCircle(point.x, point.y, 12 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
