/*
 * Draws a simple avatar outline as a guide: shoulders, a head oval, two ears and a face oval, all
 * sized from the view's smaller side. onDraw works out one head size and a raised center point,
 * then calls the four draw methods in a fixed order, so when fill is on each later part paints
 * over the earlier ones. All parts share one Paint, and each draw method sets its color and style
 * before drawing. The public setters store a color, a stroke width or the fill flag and
 * invalidate, so the next onDraw uses the new value.
 */
package com.luck.lib.camerax.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 卡通头像引导图View
 */
public class AvatarGuideView extends View {
    /**
     * Shared by every draw method; each sets its own color and style first, so no part depends on
     * what the part before it left in the paint.
     */
    private Paint mPaint;
    private int headColor = Color.BLACK;
    private int faceColor = Color.parseColor("#FFD7B5");
    private int earColor = Color.BLACK;
    private int shoulderColor = Color.BLACK;

    /**
     * Applied to the paint in init and again by setStrokeWidth, which accepts only positive
     * values.
     */
    private float strokeWidth = 4f;
    /**
     * When true, every part is filled as well as outlined; setPaintStyle reads it before each part
     * is drawn.
     */
    private boolean fillAreas = false;

    public AvatarGuideView(Context context) {
        super(context);
        init();
    }

    public AvatarGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the paint exists before any setter or onDraw uses it.
     * Round caps and joins soften the ends of the collar lines and the corners of the ear paths.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Runs before each part is drawn, so a change made through setFillAreas reaches every part on
     * the next frame.
     */
    private void setPaintStyle() {
        if (fillAreas) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int minDimension = Math.min(getWidth(), getHeight());

        // Skips drawing when the view is under 100 pixels wide or high.
        if (centerX < 50 || centerY < 50) {
            return;
        }
        // 头部尺寸
        int headSize = minDimension / 3;
        // 调整头像位置
        centerY = centerY - centerY / 5;

        // Worked example for a 600 by 900 view: the centers are 300 and 450, headSize is 600 / 3 =
        // 200, and centerY moves up by 450 / 5 = 90 to 360. The traces below use these numbers.
        drawShoulders(canvas, centerX, centerY, headSize);
        drawHead(canvas, centerX, centerY, headSize);
        drawEars(canvas, centerX, centerY, headSize);
        drawFace(canvas, centerX, centerY, headSize);
    }

    private void drawHead(Canvas canvas, int centerX, int centerY, int headSize) {
        mPaint.setColor(headColor);
        setPaintStyle();

        // 头顶
        int headHalfHeight = (int) (headSize * 2.2);
        // headHalfHeight holds the oval's full nominal height, split evenly around centerY: with
        // headSize 200 it is 440, so the top is 360 - 220 = 140.
        int headTopY = centerY - headHalfHeight / 2;

        // 下巴位置
        int headBottomY = centerY + headHalfHeight / 2 - headSize / 5;

        // 头部半宽
        int headHalfWidth = (int) (headSize * 1.8) / 2;
        // The chin is raised by headSize / 5, so in the example the oval spans x 120 to 480 and y
        // 140 to 540.
        canvas.drawOval(centerX - headHalfWidth, headTopY, centerX + headHalfWidth, headBottomY, mPaint);
    }

    private void drawEars(Canvas canvas, int centerX, int centerY, int headSize) {
        mPaint.setColor(earColor);
        setPaintStyle();
        // Integer division: with headSize 200 these are 40, 66 and 33, and the later earHeight / 3
        // and earHeight / 2 come to 22 and 33.
        int earWidth = headSize / 5;
        int earHeight = headSize / 3;
        int earVerticalOffset = headSize / 6;

        // 左耳朵
        Path leftEar = new Path();
        // headSize * 0.9 equals the head oval's half width, so the ear starts on the head's edge;
        // in the example it starts at (120, 327).
        leftEar.moveTo(centerX - headSize * 0.9f, centerY - earVerticalOffset);
        // The curve bulges outward through control points at x 48 and x 72 and ends back at x 120,
        // y 349.
        leftEar.cubicTo(
                centerX - headSize * 0.9f - earWidth * 1.8f, centerY - earVerticalOffset - earHeight / 3,
                centerX - headSize * 0.9f - earWidth * 1.2f, centerY - earVerticalOffset + earHeight / 2,
                centerX - headSize * 0.9f, centerY - earVerticalOffset + earHeight / 3
        );
        // Closing adds a straight edge from the end back to the start, which gives the ear a flat
        // inner side along the head.
        leftEar.close();
        canvas.drawPath(leftEar, mPaint);

        // 右耳朵
        Path rightEar = new Path();
        // Mirror image of the left ear about centerX.
        rightEar.moveTo(centerX + headSize * 0.9f, centerY - earVerticalOffset);
        rightEar.cubicTo(
                centerX + headSize * 0.9f + earWidth * 1.8f, centerY - earVerticalOffset - earHeight / 3,
                centerX + headSize * 0.9f + earWidth * 1.2f, centerY - earVerticalOffset + earHeight / 2,
                centerX + headSize * 0.9f, centerY - earVerticalOffset + earHeight / 3
        );
        rightEar.close();
        canvas.drawPath(rightEar, mPaint);
    }

    private void drawFace(Canvas canvas, int centerX, int centerY, int headSize) {
        mPaint.setColor(faceColor);
        // 脸部
        setPaintStyle();
        // With headSize 200 the face spans x 160 to 440 and y 200 to 490, inside the head oval. It
        // is drawn last, so a filled face covers the head color.
        int faceWidth = (int) (headSize * 1.4) / 2;
        int faceHeight = (int) (headSize * 1.8) / 2;
        int faceYOffset = headSize / 10;

        canvas.drawOval(centerX - faceWidth, centerY - faceHeight + faceYOffset, centerX + faceWidth, centerY + faceHeight - headSize / 4, mPaint);
    }

    private void drawShoulders(Canvas canvas, int centerX, int centerY, int headSize) {
        mPaint.setColor(shoulderColor);
        setPaintStyle();

        // 肩膀
        int shoulderWidth = (int) (headSize * 2.5);
        // In the example the shoulders are 500 wide, the curve dips 50, and the collar spacing is
        // 50 / 3 = 16.
        int shoulderCurveHeight = headSize / 4;

        // 调整衣服的中心位置
        int clothCenterX = centerX;
        int clothTopSpacing = shoulderCurveHeight / 3; // 调整这个值来增加顶部平行线的空间

        // 衣服左上方点
        float clothLeftTopStartY = centerY + 0.7f * headSize;
        float clothRightTopStartY = centerY + 0.7f * headSize;
        // 肩膀曲线的起点高度
        float shoulderTopY = centerY + 0.8f * headSize;
        // In the example the two collar lines run from y 500 down to 536, at x 275 and x 325.
        float clothBottomEndY = shoulderTopY + clothTopSpacing;
        int clothWidth = headSize / 8;
        int clothLeftEndX = clothCenterX - clothWidth;
        int clothRightEndX = clothCenterX + clothWidth;

        // 衣服的竖线
        canvas.drawLine(clothLeftEndX, clothLeftTopStartY, clothLeftEndX, clothBottomEndY, mPaint);
        canvas.drawLine(clothRightEndX, clothRightTopStartY, clothRightEndX, clothBottomEndY, mPaint);

        // 肩膀上方的曲线
        Path shoulders = new Path();
        // The left curve runs from (50, 520) through control point (175, 570) to the foot of the
        // left collar line at (275, 536). The path then crosses to (325, 536) and mirrors up to
        // (550, 520).
        shoulders.moveTo(centerX - shoulderWidth / 2, shoulderTopY);
        shoulders.quadTo(centerX - shoulderWidth / 4, shoulderTopY + shoulderCurveHeight, clothLeftEndX, clothBottomEndY);
        shoulders.lineTo(clothRightEndX, clothBottomEndY);
        shoulders.quadTo(centerX + shoulderWidth / 4, shoulderTopY + shoulderCurveHeight, centerX + shoulderWidth / 2, shoulderTopY);
        canvas.drawPath(shoulders, mPaint);
    }

    /**
     * Each color setter only stores the value and invalidates; onDraw reads the color on the next
     * pass.
     */
    public void setHeadColor(int color) {
        this.headColor = color;
        invalidate();
    }

    public void setFaceColor(int color) {
        this.faceColor = color;
        invalidate();
    }

    public void setEarColor(int color) {
        this.earColor = color;
        invalidate();
    }

    public void setShoulderColor(int color) {
        this.shoulderColor = color;
        invalidate();
    }

    /**
     * Widths of zero or less are ignored: the current width stays and no redraw is requested.
     */
    public void setStrokeWidth(float width) {
        if (width > 0) {
            this.strokeWidth = width;
            mPaint.setStrokeWidth(strokeWidth);
            invalidate();
        }
    }

    public void setFillAreas(boolean fill) {
        this.fillAreas = fill;
        invalidate();
    }
}
