/*
 * Applies one shared look to picker dialogs from the pickerview library: submit and cancel labels,
 * their colours from app resources, and fixed text sizes. The option picker and the time picker
 * both get identical settings. Each method returns the builder it was given, so callers can keep
 * chaining and then build.
 */
package com.solravio.calendar.constant;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 统一封装，设置弹窗底部按钮文案大小，文案
 */
public class DialogStyles {

    //统一封装，设置弹窗底部按钮文案大小
    public static OptionsPickerBuilder applyDialogButtons(Context context, OptionsPickerBuilder builder) {
        // Both colours are resolved through ContextCompat against the passed context, so the
        // context must be able to load this app's color resources. The cancel button uses the
        // FF3333 resource and the submit button uses the theme colour.
        return builder
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.FF3333))
                .setSubCalSize(16)
                .setContentTextSize(18);
    }

    /** The same style as applyDialogButtons, under the name CreateWorkTeamActivity calls. */
    public static OptionsPickerBuilder applyStyle(Context context, OptionsPickerBuilder builder) {
        return applyDialogButtons(context, builder);
    }

    public static TimePickerBuilder applyDialogButtonsWithStyle(Context context, TimePickerBuilder builder) {
        // The time-picker settings repeat the option-picker chain line for line rather than
        // sharing code. A change to the button style must be made in both methods, or the two
        // dialog kinds will look different.
        return builder
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.FF3333))
                .setSubCalSize(16)
                .setContentTextSize(18);
    }
}
