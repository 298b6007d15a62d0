// Stand-in for CalendarView (com.haibin.calendarview.BaseView).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Paints and cell sizes shared by month and week views; subclasses draw the cells. */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = textPaint(0xFF111111, 16);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 16);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSelectedLunarTextPaint = textPaint(0xFFFFFFFF, 10);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10);
    protected Paint mSchemeLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333, 16);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF, 16);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF0000, 16);
    protected Paint mCurDayLunarTextPaint = textPaint(0xFFFF0000, 10);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mDelegate;

    public BaseView(Context context) {
        super(context);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color, float sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    /** Takes the colours and sizes of the CalendarView that shows this view. */
    void setup(CalendarView delegate) {
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mOtherMonthLunarTextPaint.setColor(delegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mCurDayLunarTextPaint.setColor(delegate.curDayTextColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mSelectedLunarTextPaint.setColor(delegate.selectedTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mItemHeight = delegate.itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Whether the day lies inside the CalendarView's range. */
    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }

    /** Called before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Called for each cell before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    protected Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0) {
            mItemWidth = getWidth() / 7; // a tap can come before the first draw
        }
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int index = ((int) y / mItemHeight) * 7 + (int) x / mItemWidth;
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            Calendar calendar = calendarAt(event.getX(), event.getY());
            if (calendar != null && mDelegate != null) {
                mDelegate.onDayClicked(calendar);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
