/*
 * A clickable text label with a trailing icon that switches between two text-and-icon pairs, by
 * default "展开" and "收起". The constructor sets the pairs, inflates the layout, applies the theme
 * colour and sets the state to true, which shows the first pair. Each click calls toggle() and
 * then passes the new toggled value to the listener. The toggled flag and the pair on screen stay
 * matched: true shows index 0, and false shows index 1.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

public class ToggleTextView extends FrameLayout {

    private boolean toggled;

    private int textColor;

    private TextView textView;

    private int[] drawableResIds;

    private String[] texts;

    private OnStateChangeListener stateChangeListener;

    /**
     * Stored so that setToggleDrawable can load drawables later.
     */
    private Context context;

    public ToggleTextView(Context context) {
        this(context, null);
    }

    public ToggleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // This has to run before setToggleState below, which reads texts and drawableResIds.
        setTexts(new String[] {"展开", "收起"}, new int[] {R.mipmap.icon_zk_normal, R.mipmap.icon_sq_normal});
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.toggle_text_layout, this, true);
        textView = rootView.findViewById(R.id.text);

        // This writes to textView, so it has to come after the layout is inflated.
        setToggleTextColor(ContextCompat.getColor(context, R.color.theme_color));

        setToggleState(true);

        textView.setOnClickListener(this::onToggleClick);
    }

    private void onToggleClick(View view) {
        toggle();

        // The listener runs after toggle(), so it receives the new state. setToggleState does not
        // notify the listener.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(toggled);
        }
    }

    private void setTexts(String[] texts, int[] drawableResIds) {
        // Exactly two entries are required because toggle and setToggleState only ever read
        // indexes 0 and 1.
        if (texts == null
                || drawableResIds == null
                || texts.length != 2
                || drawableResIds.length != 2
        ){
            throw new RuntimeException("请正确设置数据");
        }
        this.texts = texts;
        this.drawableResIds = drawableResIds;
    }

    public void toggle() {
        String text;
        int drawableResId;

        // 根据 toggled 值决定使用哪个文本和图片
        if (toggled) {
            text = texts[1];
            drawableResId =  drawableResIds[1];
        } else {
            text = texts[0];
            drawableResId = drawableResIds[0];
        }

        setToggleText(text);
        setToggleDrawable(drawableResId);

        // 切换 toggled 状态
        toggled = !toggled;
    }

    private void setToggleDrawable(int drawableResId) {
        // 获取新的 Drawable
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable != null) {
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum width and
            // height are used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The drawable goes in the right-hand slot. Passing null for the other three slots
            // clears them.
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void setToggleText(String text) {
        textView.setText(text);
    }

    public boolean getToggleState() {
        return toggled;
    }

    public void setStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void setToggleState(boolean toggled) {
        this.toggled = toggled;
        int textIndex;
        int drawableIndex;
        if (toggled) {
            //打开状态
            textIndex = 0;
            drawableIndex = 0;
        } else {
            //收起状态
            textIndex = 1;
            drawableIndex = 1;
        }
        setToggleText(texts[textIndex]);
        setToggleTextColor(textColor);
        setToggleDrawable(drawableResIds[drawableIndex]);
    }

    /**
     * The value is passed straight to setTextColor, so it has to be a resolved colour int, as in
     * the constructor's ContextCompat.getColor call. It is stored so that setToggleState can apply
     * it again.
     */
    public void setToggleTextColor(int colorResId) {
        this.textColor = colorResId;
        textView.setTextColor(colorResId);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean state);
    }


}
