/*
 * Turns a text view into a resend timer. startCountdown saves the current text, disables the view
 * and posts itself. run then ticks once a second until remainingSeconds reaches zero, when
 * stopCountdown restores the text and re-enables the view.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solravio.jtg.bgt.R;

import androidx.annotation.Nullable;

public final class CountdownView extends AppCompatTextView implements Runnable {
    private static final String TIME_UNIT = "s";
    private CharSequence originalText;
    private int totalSeconds = 60;
    private int remainingSeconds;


    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        originalText = getText();
        setEnabled(false);
        // Copied at start, so setTotalTime only affects the next countdown.
        remainingSeconds = totalSeconds;
        post(this);
    }

    public void stopCountdown() {
        setText(originalText);
        setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed so none run after the view has left its window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        // With 60 seconds, the first tick shows 59 at once, the text reads 0 after 59 s, and the
        // tick at 60 s restores the label.
        if (remainingSeconds == 0) {
            stopCountdown();
        } else {
            remainingSeconds--;
            setText(getContext().getString(R.string.resend, remainingSeconds));
            postDelayed(this, 1000L);
        }
    }

    public void setTotalTime(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
