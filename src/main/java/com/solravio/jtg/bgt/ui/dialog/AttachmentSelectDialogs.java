/*
 * Builder preset for a centered attachment-selection dialog with style C, sized to 0.8 times the
 * screen width and truncated to int, so 1080 gives 864. Callers add listeners and show it through
 * the base builder.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

public class AttachmentSelectDialogs {
    public static class AttachmentSelectDialog extends BaseDialog.Builder<AttachmentSelectDialog> {
        public AttachmentSelectDialog(Context context) {
            super(context);
            setLayout(R.layout.dialog_attachment_select_layout);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setStyle(DialogStyle.STYLE_C);
            setGravity(Gravity.CENTER);
        }
    }
}
