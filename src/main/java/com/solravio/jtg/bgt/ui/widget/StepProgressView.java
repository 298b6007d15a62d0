/*
 * Draws a horizontal row of numbered step circles joined by lines, with a label under each circle,
 * and tracks which step is current. Steps before the current one are drawn as a scaled check
 * bitmap, the current step as a filled accent circle with its number, and later steps as grey
 * circles. next, previous and goToStep all change the step through goToStep, which checks the
 * range and redraws. setStepTexts replaces the labels and pulls the step back into range. The
 * radius, text size and icon are read from attributes once, in the constructor, so the icon keeps
 * the size it was scaled to from that radius.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solravio.jtg.bgt.R;

/**
 * 圆形数字步骤进度条，同时支持外部自定义对号图标：
 * 1. 通过自定义属性指定图片资源ID；
 * 2. 视图会根据 circleRadius 自动缩放到合适大小。
 */
public class StepProgressView extends View {
    // 默认步骤文本
    private String[] stepTexts = new String[]{"选择宿舍楼", "选择楼层", "选择房间", "选择床位"};

    /**
     * A zero-based index into stepTexts. goToStep and setStepTexts keep it between 0 and
     * stepTexts.length - 1.
     */
    private int currentStep = 0;

    private Paint paint;

    /**
     * Values are in pixels. circleRadius and textSize are replaced in initAttributes; textGap and
     * strokeWidth keep the values set here.
     */
    private int circleRadius = 40;
    private int textGap = 15;
    private int textSize = 50;
    private int strokeWidth = 4;

    // 自定义对号资源（从外部传入）
    private int iconResId;
    // 缓存缩放后的Bitmap
    private Bitmap checkIcon;

    public StepProgressView(Context context) {
        this(context, null);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // 解析自定义属性（包括外部传入的图标资源ID）
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepProgressView);
        // Missing attributes fall back to 40 px for both the radius and the text size, so the
        // initial 50 in textSize is replaced in every case.
        circleRadius = a.getDimensionPixelSize(R.styleable.StepProgressView_step_circleRadius, 40);
        textSize = a.getDimensionPixelSize(R.styleable.StepProgressView_step_textSize, 40);
        // 从属性中获取外部传入的图标资源ID，若未指定则使用默认图标
        iconResId = a.getResourceId(R.styleable.StepProgressView_step_icon, R.mipmap.step_check_icon);
        a.recycle();

        paint.setTextSize(textSize);
        paint.setStrokeWidth(strokeWidth);

        // 加载并缩放图标（根据圆形半径自适应大小）
        Bitmap src = BitmapFactory.decodeResource(getResources(), iconResId);
        // decodeResource returns null when the resource cannot be decoded as a bitmap. checkIcon
        // then stays null and completed steps draw nothing in place of a circle.
        if (src != null) {
            // 图标边长为圆半径的1.8倍
            int targetSize = (int) (circleRadius * 1.8);
            checkIcon = Bitmap.createScaledBitmap(src, targetSize, targetSize, true);
        }
    }

    public boolean isFirstStep() {
        return currentStep == 0;
    }


    public boolean isLastStep() {
        return currentStep == stepTexts.length - 1;
    }

    /**
     * At the last step this returns false and nothing changes, because goToStep rejects an index
     * past the end.
     */
    public boolean next() {
        return goToStep(currentStep + 1);
    }

    public boolean previous() {
        return goToStep(currentStep - 1);
    }

    public boolean goToStep(int step) {
        // A request for the current step also returns false, so callers can use the result to tell
        // whether anything changed.
        if (step < 0 || step >= stepTexts.length || step == currentStep) {
            return false;
        }
        currentStep = step;
        invalidate();
        return true;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepCount() {
        return stepTexts.length;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int stepCount = stepTexts.length;

        if (stepCount == 0) return;

        // 计算圆心横坐标（等分布局）
        int[] circleX = new int[stepCount];
        // The width is split into stepCount + 1 equal intervals so that there is a margin on each
        // side. For example, a width of 1000 with 4 steps gives an interval of 200 and centres at
        // 200, 400, 600 and 800.
        int interval = width / (stepCount + 1);
        for (int i = 0; i < stepCount; i++) {
            circleX[i] = (i + 1) * interval;
        }

        paint.setStrokeWidth(strokeWidth);
        // 绘制连接线（中间线）
        for (int i = 0; i < stepCount - 1; i++) {
            // Each line stops 10 px short of the circle edges. With radius 40 and interval 200,
            // the first line runs from 250 to 350.
            int startX = circleX[i] + circleRadius + 10;
            int endX = circleX[i + 1] - circleRadius - 10;
            // Circles, lines and labels all use the horizontal line at one third of the view
            // height.
            int y = height / 3;
            // A segment is coloured once the step at its left end is complete. For example, with
            // currentStep 2, segments 0 and 1 are coloured and segment 2 stays grey.
            paint.setColor(i < currentStep ? Color.parseColor("#5D9DF2") : Color.parseColor("#DCDCDC"));
            canvas.drawLine(startX, y, endX, y, paint);
        }

        // 绘制圆形数字/对号
        for (int i = 0; i < stepCount; i++) {
            int cx = circleX[i];
            int cy = height / 3;

            if (i == currentStep) {
                // 当前步骤：蓝色实心圆 + 白色数字
                paint.setColor(Color.parseColor("#5D9DF2"));
                canvas.drawCircle(cx, cy, circleRadius, paint);

                paint.setColor(Color.WHITE);
                String num = String.valueOf(i + 1);
                drawCenteredText(canvas, num, cx, cy, paint);

            } else if (i < currentStep) {
                // 已完成步骤：绘制自定义对号（居中显示）
                if (checkIcon != null) {
                    int left = cx - checkIcon.getWidth() / 2;
                    int top = cy - checkIcon.getHeight() / 2;
                    canvas.drawBitmap(checkIcon, left, top, null);
                }
            } else {
                // 未完成步骤：浅灰色实心圆 + 灰色数字
                paint.setColor(Color.parseColor("#FFF3F3F3"));
                canvas.drawCircle(cx, cy, circleRadius, paint);

                paint.setColor(Color.parseColor("#FF929292"));
                String num = String.valueOf(i + 1);
                drawCenteredText(canvas, num, cx, cy, paint);
            }

            // 绘制文字说明
            paint.setColor(i == currentStep ? Color.parseColor("#5D9DF2") :
                    (i < currentStep ? Color.parseColor("#E6000000") : Color.parseColor("#66000000")));
            String text = stepTexts[i];
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            float textX = cx - bounds.width() / 2;
            // The label baseline sits below the circle by the gap plus twice the label's text
            // height, which is why onMeasure reserves three text heights.
            float textY = cy + circleRadius + textGap + bounds.height() * 2;
            canvas.drawText(text, textX, textY, paint);
        }
    }

    // 绘制居中文字
    private void drawCenteredText(Canvas canvas, String text, float centerX, float centerY, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = centerX - bounds.width() / 2;
        // drawText treats y as the baseline, so adding half the text height places the digit
        // roughly centred on centerY.
        float y = centerY + bounds.height() / 2;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        paint.setTextSize(textSize);

        Rect bounds = new Rect();
        int maxTextHeight = 0;
        for (String text : stepTexts) {
            paint.getTextBounds(text, 0, text.length(), bounds);
            maxTextHeight = Math.max(maxTextHeight, bounds.height());
        }

        // Example: radius 40, a tallest label of 30 px and a gap of 15 give 80 + 90 + 45 = 215 px.
        // The width is taken straight from the spec size, so wrap_content gets the whole available
        // width.
        int height = circleRadius * 2 + maxTextHeight * 3 + textGap * 3;
        setMeasuredDimension(width, height);
    }

    // 动态更新步骤文字
    public void setStepTexts(String[] texts) {
        // A null or empty array is ignored and the previous labels stay.
        if (texts != null && texts.length > 0) {
            this.stepTexts = texts;
            if (currentStep >= texts.length) {
                currentStep = texts.length - 1;
            }
            // The label set can change the tallest text height, so a new measure pass is requested
            // as well as a redraw.
            requestLayout();
            invalidate();
        }
    }

}
