/*
 * Shows a centered reminder dialog at 80% of screen width, with two fixed phrases in its body text
 * colored using the F58124 color resource. The button only dismisses. On every dismissal the
 * reminder checkbox state is written through the application's getSpUtils helper under the key
 * ele_fence_remind_checked, and setRemindChecked lets a caller restore that state before showing.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.MyApplication;

import style.DialogStyle;

public class EleFenceRemindDialogs {

    public static class EleFenceRemindDialog extends BaseDialog.Builder<EleFenceRemindDialog> {

        public EleFenceRemindDialog(Context context) {
            super(context);
            setContentLayout(R.layout.dialog_ele_fence_remind_layout);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setStyle(DialogStyle.STYLE_TERTIARY);

            TextView contentView = findViewById(R.id.content);
            // The spans go on the layout's own text, and indexOf finds the first occurrence of
            // each phrase, so the layout text must contain both phrases for the ranges to be
            // valid.
            String content = contentView.getText().toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the phrase.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.F58124)),
                    content.indexOf("需要对接政府平台"),
                    content.indexOf("需要对接政府平台") + "需要对接政府平台".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.F58124)),
                    content.indexOf("主管部门需审核"),
                    content.indexOf("主管部门需审核") + "主管部门需审核".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(builder);

            findViewById(R.id.btn_remind).setOnClickListener(this::onRemindClick);
            // Saving in the dismiss listener rather than in the button handler records the
            // checkbox however the dialog is closed.
            setOnDismissListener(this::saveRemindChecked);
        }

        private void onRemindClick(View v) {
            dismiss();
        }

        private void saveRemindChecked(BaseDialog dialog) {
            CheckBox checkBox = findViewById(R.id.cb_remind);
            MyApplication.getInstance().getSpUtils().putValue("ele_fence_remind_checked", checkBox.isChecked());
        }

        public EleFenceRemindDialog setRemindChecked(boolean checked) {
            CheckBox checkBox = findViewById(R.id.cb_remind);
            checkBox.setChecked(checked);
            return this;
        }
    }
}
