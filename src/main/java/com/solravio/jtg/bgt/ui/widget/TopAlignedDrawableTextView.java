/*
 * A text view that, when it has a drawable in the first compound slot, draws everything shifted
 * down by its top padding. Otherwise it draws normally. Only the drawing moves, and the superclass
 * drawing includes both the text and the compound drawables. Measurement and touch areas are not
 * changed.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TopAlignedDrawableTextView extends AppCompatTextView {
    public TopAlignedDrawableTextView(Context context) {
        super(context);
    }

    public TopAlignedDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopAlignedDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取图标
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order, so
        // index 0 is the left slot.
        Drawable topDrawable = drawables[0]; // 左侧图标

        if (topDrawable != null) {
            getTextSize();
            getLineCount();
            topDrawable.getIntrinsicHeight();

            // 移动画布，让文字整体向下偏移顶部内边距
            canvas.save();
            canvas.translate(0, getPaddingTop());
            super.onDraw(canvas); // 绘制文字
            canvas.restore();
        } else {
            super.onDraw(canvas); // 无图标时正常绘制
        }
    }
}
