/*
 * Builds a centered dialog, 80% of screen width and as tall as its content, that shows a
 * BreakContractVo's worker name, project name and content text after setContractInfo fills them
 * in.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;

import style.DialogStyle;

import cn.calririo.BaseDialog;

public class BreakContractTipDialog {

    public static class BreakContractTipBuilder extends BaseDialog.BaseBuilder<BreakContractTipBuilder> {


        public BreakContractTipBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_break_contract_tip_dialog);
            // Width is 80% of the QMUIDisplayHelper.o value. Height wraps the content.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setDialogStyle(DialogStyle.CENTER);
        }

        /**
         * Writes the values of three getters into the name, project and content views; a null info
         * would throw on the first getter call. Returns this for chaining.
         */
        public BreakContractTipBuilder setContractInfo(CheckPhoneResponse.BreakContractVo info) {
            TextView tvName = findViewById(R.id.name);
            TextView tvProject = findViewById(R.id.project);
            TextView tvContent = findViewById(R.id.content);
            tvName.setText(info.getWorkerName());
            tvProject.setText(info.getProjectName());
            tvContent.setText(info.getContent());
            return this;
        }
    }
}
