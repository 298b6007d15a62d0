package com.solravio.calendar.constant;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import z2.a_2;
import z2.b_2;

/**
 * 统一封装，设置弹窗底部按钮文案大小，文案
 */
public class DialogStyles {

    //统一封装，设置弹窗底部按钮文案大小
    public static a_2 applyDialogButtons(Context context, a_2 builder) {
        // ContextCompat.getColor resolves both colours against this context, so the context must
        // not be null.
        return builder
                .B("确定")
                .A(ContextCompat.getColor(context, R.color.theme_color))
                .j("取消")
                .i(ContextCompat.getColor(context, R.color.FF3333))
                .z(16)
                .k(18);
    }

    /**
     * Uses the same labels, colours and sizes (16, 18) as the method above, but through this
     * builder's own setter names. Change both methods together.
     */
    public static b_2 applyDialogButtonsWithStyle(Context context, b_2 builder) {
        return builder
                .A("确定")
                .z(ContextCompat.getColor(context, R.color.theme_color))
                .j("取消")
                .i(ContextCompat.getColor(context, R.color.FF3333))
                .y(16)
                .k(18);
    }
}
