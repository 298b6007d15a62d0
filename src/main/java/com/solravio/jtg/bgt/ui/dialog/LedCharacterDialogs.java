/*
 * Configures a centered BaseDialog with a fixed layout and no listeners of its own, sized to 80%
 * of the screen width.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import cn.calririo.BaseDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class LedCharacterDialogs {
    public static class LedCharacterBuilder extends BaseDialog.Builder<LedCharacterBuilder> {
        public LedCharacterBuilder(Context context) {
            super(context);

            setLayout(R.layout.dialog_led_character_layout);

            setGravity(Gravity.CENTER);
            setStyle(DialogStyle.CENTER_SECONDARY);
            setWidthRatio(0.6f);
            setHeight(-2);
            // On a 1080 px wide screen the width works out to 864 px.
            setWidth( (int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
        }
    }
}
