// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ui.widget.FaceDetectRoundOldView (not
// served): a mask over the camera preview with a clear circle for the face and a tip text above it.
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectRoundOldView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor = 0xFFFFFFFF;
    private String tipText = "";
    private float round;

    public FaceDetectRoundOldView(Context context) {
        this(context, null);
    }

    public FaceDetectRoundOldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF000000);
    }

    public float getRound() {
        return round;
    }

    public void setWhiteMode() {
        maskColor = 0xFFFFFFFF;
        textPaint.setColor(0xFF000000);
        invalidate();
    }

    public void setBackMode() {
        maskColor = 0xFF000000;
        textPaint.setColor(0xFFFFFFFF);
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        round = w * FaceDetectRoundView.RADIUS_RATIO;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(cx, cy, round, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        canvas.drawPath(mask, paint);
        canvas.drawText(tipText, cx, cy - round - textPaint.getTextSize(), textPaint);
    }
}
