/*
 * Shows a string in one of two states: cut to expandableMaxLines with an ellipsis and a clickable
 * "展开>" span, or in full followed by a clickable "<收起" span. Each click switches to the other
 * state through setExpandable. Line counts come from the StaticLayout that buildLayout makes at
 * layoutWidth, so setLayoutWidth must come before measuring. Shortening runs on an EllipsizeThread
 * that posts its result to the main-thread handler. setOriginText and setExpandable both bump
 * ellipsizeGeneration, so the handler only shows the result of the latest request.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

/**
 * 可展开收起
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";
    private static final String TAG = "ExpandableTextView";
    private static final boolean DEBUG = false;
    /**
     * Width in pixels that the text is measured against. It stays 0 until setLayoutWidth or
     * initWidth is called, and canExpand returns false while it is 0.
     */
    private int layoutWidth = 0;
    private SpannableString expandSpan = null;
    private SpannableString collapseSpan = null;
    private String originalText;
    private String expandText = "展开>";
    private String collapseText = "<收起";
    /**
     * Colour resource ids, resolved only when a span draws. closeSpanColor tints expandSpan and
     * expandSpanColor tints collapseSpan.
     */
    private int closeSpanColor = R.color.colorAccent;
    private int expandSpanColor = R.color.colorAccent;
    /**
     * Line limit for the shortened state; ellipsize resets any value of 0 or below to 3.
     */
    private int expandableMaxLines = 3;
    private boolean expandable = true;
    private ExpandStateListener spanClickListener;
    /**
     * Compared with the value each EllipsizeThread captured; incrementing it invalidates any
     * shortening still in progress.
     */
    private int ellipsizeGeneration = 0;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message from a request made before the text or state changed again fails the
            // generation check and is dropped.
            if (msg.what == 1 && msg.arg1 == ellipsizeGeneration) {
                Bundle data = msg.getData();
                setText(data.getString("text"));
                if (data.getBoolean("needAppend")) {
                    // The span is appended separately so it keeps its ClickableSpan, and
                    // LinkMovementMethod routes taps to it.
                    append(expandSpan);
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both spans must exist before any state change, because the handler and showCollapsed
        // append them directly.
        buildExpandSpan();
        buildCollapseSpan();
    }

    /**
     * 显示全文及收起按钮
     */
    private void showCollapsed() {
        Log.d(TAG, "collapsible() called 可收起");
        Layout layout = buildLayout(originalText);
        // Checks whether the trailing button would add a line. If it would, the text ends with a
        // newline and the button sits alone on the next line; otherwise the button follows the
        // last word.
        if (buildLayout(originalText + collapseText).getLineCount() > layout.getLineCount()) {
            setText(originalText + '\n');
        } else {
            setText(originalText);
        }
        append(collapseSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 缩略
     */
    private void ellipsize() {
        Log.d(TAG, "extensible() called 可展开");
        long currentTimeMillis = System.currentTimeMillis();
        // Guards EllipsizeThread, which reads line index expandableMaxLines - 1 of the layout.
        if (expandableMaxLines <= 0) {
            expandableMaxLines = 3;
        }
        // The logged time covers only starting the thread; the measuring happens afterwards, off
        // the main thread.
        new EllipsizeThread(originalText).start();
        long endTime = System.currentTimeMillis();
        Log.d(TAG, "setCloseText() called with: 花费时间 = " + (endTime - currentTimeMillis) + "ms");
    }

    /**
     * 构建排版
     *
     * @param content 需要构建排版的内容
     * @return 排版布局
     */
    private Layout buildLayout(String content) {
        // Usable width is layoutWidth minus horizontal padding and start/end margins, e.g. 1080 -
        // 16 - 16 - 24 - 24 = 1000 px. Line spacing comes from this view.
        int start = 0, end = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            start = marginLayoutParams.getMarginStart();
            end = marginLayoutParams.getMarginEnd();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight() - start - end)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(false).build();
        } else {
            return new StaticLayout(content,
                    getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight() - start - end,
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
        }
    }

    /**
     * 构建SpannableString
     */
    private void buildExpandSpan() {
        String span = expandText;
        expandSpan = new SpannableString(span);
        // Tapping "展开>" calls onCollapseClick, which shows the full text.
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onCollapseClick, closeSpanColor);
        expandSpan.setSpan(colorClickableSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 构建SpannableString
     */
    private void buildCollapseSpan() {
        String span = collapseText;
        collapseSpan = new SpannableString(span);
        // Tapping "<收起" calls onExpandClick, which shortens the text again.
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), this::onExpandClick, expandSpanColor);
        collapseSpan.setSpan(colorClickableSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 点击展开
     *
     * @param v view
     */
    private void onCollapseClick(View v) {
        // false shows the full text with its collapse button, and the listener then receives
        // false.
        setExpandable(false);
        if (spanClickListener != null) {
            spanClickListener.onStateChanged(expandable);
        }
    }

    /**
     * 点击收起
     *
     * @param v view
     */
    private void onExpandClick(View v) {
        setExpandable(true);
        if (spanClickListener != null) {
            spanClickListener.onStateChanged(expandable);
        }
    }

    /**
     * 设置展开的颜色
     *
     * @param color color res
     */
    public void setCloseSpanColor(int color) {
        this.closeSpanColor = color;
        // Only the stored span is replaced; text already on screen keeps the old colour until the
        // next setExpandable call rebuilds it.
        buildExpandSpan();
    }

    /**
     * 设置折叠的颜色
     *
     * @param color color res
     */
    public void setExpandSpanColor(int color) {
        this.expandSpanColor = color;
        buildCollapseSpan();
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        // Bumped before the empty check, so even a call that does nothing else cancels a pending
        // result.
        ellipsizeGeneration++;
        if (TextUtils.isEmpty(originalText)) {
            return;
        }
        if (expandable) {
            ellipsize();
        } else {
            showCollapsed();
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        // Always throws a RuntimeException after handing the value to the superclass; the
        // collapsed limit is set through setExpandableMaxLines.
        throw new RuntimeException("使用setExpandableMaxLines()");
    }

    public void setExpandableMaxLines(int expandableMaxLines) {
        this.expandableMaxLines = expandableMaxLines;
    }

    public void setOnSpanClickListener(ExpandStateListener listener) {
        this.spanClickListener = listener;
    }

    public void setOriginText(String content) {
        // Shows the raw text and cancels any pending shortening; nothing is shortened until
        // setExpandable is called.
        originalText = content;
        ellipsizeGeneration++;
        setText(content);
    }

    public void setLayoutWidth(int width) {
        layoutWidth = width;
    }

    /** Same as setLayoutWidth. */
    public void initWidth(int width) {
        setLayoutWidth(width);
    }

    /** Whether the original text needs more lines than the collapsed maximum (needs the width). */
    public boolean canExpand() {
        // Measures on the calling thread. For example, text that lays out on 5 lines with a limit
        // of 3 gives true.
        return originalText != null && layoutWidth > 0
                && buildLayout(originalText).getLineCount() > expandableMaxLines;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public interface ExpandStateListener {

        /**
         * 点击
         *
         * @param expandable 展开按钮 or 收起按钮
         */
        void onStateChanged(boolean expandable);
    }

    /**
     * Forwards taps to a View.OnClickListener and draws the text in a colour resource with no
     * underline.
     */
    public static class ColorClickableSpan extends ClickableSpan {

        private Context context;
        private int color;
        View.OnClickListener listener;

        public ColorClickableSpan(Context context, View.OnClickListener listener) {
            this(context, listener, R.color.colorAccent);
        }

        public ColorClickableSpan(Context context, View.OnClickListener listener, int color) {
            this.listener = listener;
            this.context = context;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, color));
            ds.setUnderlineText(false);
        }
    }


    /**
     * Posts its result as message what=1, with its generation in arg1 and the text and needAppend
     * flag in a Bundle.
     */
    private class EllipsizeThread extends Thread {

        private String text;
        private final int generation;

        @Override
        public void run() {
            super.run();
            Layout originalLayout = buildLayout(text);
            boolean needAppend = false;
            String ellipsize = text;
            if (originalLayout.getLineCount() > expandableMaxLines) {
                // Cuts one character before the end of the last allowed line, then trims. With a
                // limit of 3, if line index 2 ends at offset 90, the candidate is text[0, 89).
                String substring = text.substring(0, originalLayout.getLineEnd(expandableMaxLines - 1) - 1).trim();
                Layout ellipsizeLayout = buildLayout(substring + ELLIPSIS + expandSpan);
                // 逐字缩短，直到加上省略号和展开按钮后不超过最大行数
                while (ellipsizeLayout.getLineCount() > expandableMaxLines) {
                    int end = substring.length() - 1;
                    // An empty candidate ends the loop, leaving just the ellipsis even if it still
                    // overflows.
                    if (end == -1) {
                        break;
                    }
                    substring = substring.substring(0, end);
                    ellipsizeLayout = buildLayout(substring + ELLIPSIS + expandSpan);
                }
                // The button text is left out here because the handler appends expandSpan itself.
                ellipsize = substring + ELLIPSIS;
                needAppend = true;
            }
            Message obtain = Message.obtain();
            obtain.what = 1;
            obtain.arg1 = generation;
            Bundle bundle = new Bundle();
            bundle.putString("text", ellipsize);
            bundle.putBoolean("needAppend", needAppend);
            obtain.setData(bundle);
            handler.sendMessage(obtain);
        }

        private EllipsizeThread(String text) {
            this.text = text;
            this.generation = ellipsizeGeneration;
        }
    }
}
