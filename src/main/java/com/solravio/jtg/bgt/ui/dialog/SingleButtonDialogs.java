/*
 * Builds a centred, scale-animated dialog with an optional title, a message and one button.
 * Setters change the texts and return the builder for chaining, and getContentView exposes the
 * message view. Most methods marked Deprecated repeat an unmarked one.
 * setEnsureClickListenerLegacy is the only method here that attaches a click handler to the
 * button. setButtonText and setTitleText delegate to setEnsureText and setTitle.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseUiDialog.Builder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * @ClassName SingleButtonDialogs
 * @Description 单个按钮的弹框
 */

public class SingleButtonDialogs {

    public final static class SingleButtonBuilder extends Builder<SingleButtonBuilder> {

        private TextView titleView;
        private TextView contentView;
        private TextView ensureView;

        public SingleButtonBuilder(Context context) {
            super(context);
            setLayoutId(R.layout.dialog_single_button);
            setStyle(DialogStyle.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            // No click handler is attached to ensureView here, so the button does nothing until
            // setEnsureClickListenerLegacy gives it one.
            ensureView = findViewById(R.id.tv_ensure);
        }

        public TextView getContentView() {
            return contentView;
        }

        public SingleButtonBuilder setEnsureText(String text) {
            ensureView.setText(text);
            return this;
        }

        @Deprecated
        public SingleButtonBuilder setContentLegacy(CharSequence content) {
            contentView.setText(content);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }
        @Deprecated
        public SingleButtonBuilder setContentTextLegacy(String content) {
            contentView.setText(content);
            return this;
        }
        public SingleButtonBuilder setContent(CharSequence content) {
            contentView.setText(content);
            // As in setContentLegacy, LinkMovementMethod lets clickable spans in the text respond
            // to taps; setContentText leaves it unset.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }
        public SingleButtonBuilder setContentText(String content) {
            contentView.setText(content);
            return this;
        }


        public SingleButtonBuilder setTitle(String text) {
            // The title view is made visible only by the title setters.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }

        @Deprecated
        public SingleButtonBuilder setEnsureTextLegacy(String text) {
            ensureView.setText(text);
            return this;
        }

        @Deprecated
        public SingleButtonBuilder setEnsureClickListenerLegacy(View.OnClickListener listener) {
            // This builder calls no dismiss of its own, so the listener given here must close the
            // dialog if the button should do so.
            ensureView.setOnClickListener(listener);
            return this;
        }
        @Deprecated
        public SingleButtonBuilder setTitleLegacy(String text) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }
    
        /** Same as setEnsureText. */
        public SingleButtonBuilder setButtonText(String text) {
            return setEnsureText(text);
        }

        /** Same as setTitle. */
        public SingleButtonBuilder setTitleText(String text) {
            return setTitle(text);
        }
}
}
