/*
 * A text view that shows long text either collapsed to a line limit, ending in an ellipsis and a
 * clickable expand label, or in full followed by a clickable collapse label. setTextAndState picks
 * the mode. Collapsing measures the text with StaticLayout on a TruncateThread and posts the
 * trimmed text to uiHandler on the main looper. Each result is tagged with truncateGeneration, so
 * results for older text are dropped. Clicking a label switches the mode and notifies the
 * ExpandStateListener. Every measurement starts from layoutWidth, which is 0 until setLayoutWidth
 * is called.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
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
 * 可展开/收起的文本View，超出行数时以省略号截断
 */

public class ExpandTextView extends AppCompatTextView {

    private static final String TAG = "ExpandTextView";
    //默认展示的行数
    private int collapsedLines;
    //“展开”按钮的spannable
    private SpannableString expandSpannable;

    //“收起”按钮的spannable
    private SpannableString collapseSpannable;
    //默认展开的文案
    private String expandText = "展开>";
    //默认收起的文案
    private String collapseText = "<收起";
    //展开和收起的文案颜色
    private int closeSpanColor = R.color.colorAccent;

    /**
     * Both colors are color resource ids, resolved in ClickableTextSpan.updateDrawState.
     * closeSpanColor tints the expand label and expandSpanColor tints the collapse label.
     */
    private int expandSpanColor = R.color.colorAccent;
    //全文字符串
    private String fullText;
    //省略符号
    private static final String ELLIPSIS = "…";

    /**
     * The message code uiHandler accepts for a finished truncation.
     */
    private static final int MESSAGE_UPDATE_TEXT = 1;

    //当前文本的版本号，用于丢弃过期的截断结果
    private int truncateGeneration;

    //展开收起的监听
    private ExpandStateListener onSpanClickListener;

    public interface ExpandStateListener {
        void onExpandStateChanged(boolean closed);
    }

    /**
     * 设置最大行数，同时记录为收起时展示的行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        // The value is recorded so that collapsing can restore it. onExpandClicked calls
        // super.setMaxLines directly, so expanding leaves this value intact.
        collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * 用于计算文本布局的宽度
     */
    private int layoutWidth = 0;

    /**
     * The width in pixels from which buildLayout subtracts padding and margins before measuring.
     */
    public void setLayoutWidth(int w) {
        layoutWidth = w;
    }

    public void setCloseSpanColor(int color) {
        closeSpanColor = color;
    }

    public void setExpandSpanColor(int color) {
        expandSpanColor = color;

    }

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If setMaxLines ran during the superclass constructor, its value survives here because
        // the field has no initializer; otherwise the collapsed limit becomes 3.
        if (collapsedLines == 0) {
            collapsedLines = 3;
        }
    }

    private void createExpandSpan() {
        expandSpannable = new SpannableString(expandText);
        ClickableTextSpan clickableSpan = new ClickableTextSpan(getContext(), this::onExpandClicked, closeSpanColor);
        // The span covers the whole label, so a tap anywhere on it calls onExpandClicked.
        expandSpannable.setSpan(clickableSpan, 0, expandText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void createCollapseSpan() {
        collapseSpannable = new SpannableString(collapseText);
        ClickableTextSpan clickableSpan = new ClickableTextSpan(getContext(), this::onCollapseClicked, expandSpanColor);
        collapseSpannable.setSpan(clickableSpan, 0, collapseText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 holds the generation captured when the thread started. Any later setCloseText
            // or setExpandText changes truncateGeneration, so, for example, a collapse that
            // finishes after the user has already expanded is ignored.
            if (msg.what == MESSAGE_UPDATE_TEXT && msg.arg1 == truncateGeneration) {
                Bundle data = msg.getData();
                ExpandTextView.this.setText(data.getString("text"));
                boolean needAppend = data.getBoolean("needAppend");
                if (needAppend) {
                    // The clickable spannable is appended after the plain text, and
                    // LinkMovementMethod is what routes taps to its ClickableSpan.
                    append(expandSpannable);
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };

    /**
     * 耗时操作放到子线程中计算,并通过Handler传递消息到UI主线程
     */
    public class TruncateThread extends Thread {
        private String text;
        private int maxLines;
        private int generation;

        /**
         * The generation and line limit are read when the thread is constructed on the caller's
         * thread, so run works with the values that held when truncation was requested.
         */
        public TruncateThread(String text) {
            this.text = text;
            generation = truncateGeneration;
            maxLines = getMaxLines();
        }

        @Override
        public void run() {
            super.run();
            Layout layout = buildLayout(text);
            String tempText = text;
            int lineCount = layout.getLineCount();
            boolean needAppend = false;
            if (lineCount > maxLines) {
                needAppend = true;
                // Keeps the text up to the end of the last allowed line, minus its final
                // character, and trimmed. The ellipsis and the label's characters are then
                // appended for measuring.
                String lineEndText = tempText.substring(0, layout.getLineEnd(maxLines - 1) - 1).trim();
                tempText = lineEndText + ELLIPSIS + expandSpannable;

                layout = buildLayout(tempText);
                lineCount = layout.getLineCount();
                while (lineCount > maxLines) {
                    //取最后一个字符的截止
                    int lineEnd = lineEndText.length() - 1;
                    if (lineEnd == -1) {
                        break;
                    }
                    lineEndText = lineEndText.substring(0, lineEnd);
                    tempText = lineEndText + ELLIPSIS + expandSpannable;

                    layout = buildLayout(tempText);
                    lineCount = layout.getLineCount();
                }
                // The label is left out of the posted text. needAppend tells the handler to append
                // the clickable spannable in its place.
                tempText = lineEndText + ELLIPSIS;
            }
            // The result travels as a Bundle to the main looper, where uiHandler calls setText.
            Message message = Message.obtain();
            message.what = MESSAGE_UPDATE_TEXT;
            message.arg1 = generation;
            Bundle bundle = new Bundle();
            bundle.putString("text", tempText);
            bundle.putBoolean("needAppend", needAppend);
            message.setData(bundle);
            uiHandler.sendMessage(message);
        }

    }

    /**
     * 构造一个StaticLayout
     */
    private Layout buildLayout(String text) {
        Layout mLayout;
        int mRight = 0;
        int mLeft = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Horizontal margins are subtracted along with padding. For example, layoutWidth 1000 with
        // padding 20 + 20 and margins 16 + 16 gives a measuring width of 928.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) layoutParams;
            mRight = lp1.getMarginStart();
            mLeft = lp1.getMarginEnd();

        }
        int mWidth = layoutWidth - getPaddingLeft() - getPaddingRight() - mRight - mLeft;
        // StaticLayout.Builder is used from API 23. Older versions use the constructor, which
        // takes multiplier then extra, the reverse of the builder's setLineSpacing order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLayout = StaticLayout.Builder.obtain(text, 0, text.length(),
                    getPaint(), mWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(false)
                    .build();
        } else {
            mLayout = new StaticLayout(text, getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        }
        return mLayout;
    }

    private void onExpandClicked(View v) {
        //展开文本，直接设置为最大行数
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(fullText);

        if (onSpanClickListener != null) {
            onSpanClickListener.onExpandStateChanged(false);
        }
    }

    /**
     * 设置收起状态的文本
     */
    private void setCloseText(CharSequence fullText) {
        long time = System.currentTimeMillis();
        if (fullText == null) {
            return;
        }
        if (expandSpannable == null) {
            createExpandSpan();
        }
        this.fullText = fullText.toString();
        // Bumping the generation invalidates any truncation still running for earlier text.
        truncateGeneration++;
        // With a limit of 0 or less, no thread starts and the displayed text stays as it was.
        if (getMaxLines() > 0) {
            new TruncateThread(this.fullText).start();
        }

        long time2 = System.currentTimeMillis();
        Log.d(TAG, "setCloseText() called with: 花费时间 = " + (time2 - time) + "ms");

    }

    /**
     * 设置展开状态的文本
     */
    private void setExpandText(String fullText) {
        // Invalidates any pending truncation so that a late result cannot collapse the text being
        // expanded now.
        truncateGeneration++;
        if (collapseSpannable == null) {
            createCollapseSpan();
        }

        Layout oldLayout = buildLayout(fullText);
        // If appending the label adds a line, a newline is inserted so the label starts on its own
        // line. For example, text that fills 5 lines and would wrap to 6 becomes text, newline,
        // label.
        Layout newLayout = buildLayout(fullText + collapseText);
        int oldLineCount = oldLayout.getLineCount();
        int newLineCount = newLayout.getLineCount();
        //如果拼接收起文案导致新增了行
        if (newLineCount > oldLineCount) {
            setText(fullText + "\n");
        } else {
            setText(fullText);
        }
        append(collapseSpannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onCollapseClicked(View v) {
        //收起文本，直接设置为默认展示行数
        setMaxLines(collapsedLines);
        setCloseText(fullText);

        if (onSpanClickListener != null) {
            onSpanClickListener.onExpandStateChanged(true);
        }
    }

    public void setOnSpanClickListener(ExpandStateListener spanClickListener) {
        onSpanClickListener = spanClickListener;
    }

    /**
     * @param isClose 是否以收起状态显示
     */
    public void setTextAndState(String fullText, boolean isClose) {
        // true starts the background truncation; false shows the full text with the collapse label
        // at once.
        if (isClose) {
            setCloseText(fullText);
        } else {
            setExpandText(fullText);
        }
    }

    /**
     * A span that forwards taps to its listener and paints its text in a color resource, without
     * underline.
     */
    public static class ClickableTextSpan extends ClickableSpan {
        private int color;
        View.OnClickListener listener;
        private Context context;

        public ClickableTextSpan(Context context, View.OnClickListener listener) {
            this(context, listener, R.color.colorAccent);
        }

        public ClickableTextSpan(Context context, View.OnClickListener listener, int colorRes) {
            this.listener = listener;
            this.context = context;
            this.color = colorRes;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // color is a resource id and is resolved through the context on every draw.
            ds.setColor(ContextCompat.getColor(context, color));
            ds.setUnderlineText(false);
        }
    }

}
