/*
 * Builder preset for a centered email input dialog with style D and a 0.6 dim behind it. Callers
 * can prefill the EditText, set its hint or read it back through getInput. The input is looked up
 * once in the constructor, after setLayout, and the setters reuse that reference.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * 描    述：邮箱设置弹窗
 */
public class EmailInputDialogs {
    public static final class EmailInputDialog extends BaseDialog.Builder<EmailInputDialog> {
        private EditText inputView;

        public EmailInputDialog(Context context) {
            super(context);
            setLayout(R.layout.dialog_email_input_layout);
            setStyle(DialogStyle.STYLE_D);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6F);
            // Width is 0.8 times QMUIDisplayHelper.getScreenWidth(context), truncated by the int cast, so 1080 gives 864.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            inputView = (EditText) findViewById(R.id.input);
        }

        public EditText getInput() {
            return inputView;
        }

        public EmailInputDialog setInputText(String text) {
            inputView.setText(text);
            return this;
        }

        public EmailInputDialog setInputHint(String hint) {
            inputView.setHint(hint);
            return this;
        }

        /**
         * Unlike the input, the title view is looked up again on each call instead of being
         * cached.
         */
        public EmailInputDialog setDialogTitle(String title) {
            ((TextView) findViewById(R.id.title)).setText(title);
            return this;
        }
    }
}
