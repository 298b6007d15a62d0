/*
 * Builds a centered dialog, 80% of screen width and wrapping its content height, that shows five
 * fields of a PetitionPagerVo: name, project, ID card, creation date and cause.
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

public class PetitionPagerTipDialog {

    public static class PetitionPagerTipBuilder extends BaseDialog.BaseBuilder<PetitionPagerTipBuilder> {


        public PetitionPagerTipBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_petition_pager_tip_dialog);
            // Width is 80% of the QMUIDisplayHelper.o value. Height wraps the content.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setDialogStyle(DialogStyle.CENTER);
        }

        /**
         * Looks up the five views on each call and writes the getters' values straight into them;
         * info must be non-null because no check is made before its getters run. Returns this for
         * chaining.
         */
        public PetitionPagerTipBuilder setPetitionInfo(CheckPhoneResponse.PetitionPagerVo info) {
            TextView tvName = findViewById(R.id.name);
            TextView tvProject = findViewById(R.id.project);
            TextView tvIdCard = findViewById(R.id.idcard);
            TextView tvTime = findViewById(R.id.time);
            TextView tvReason = findViewById(R.id.reason);
            tvName.setText(info.getLetterName());
            tvProject.setText(info.getLetterProject());
            tvIdCard.setText(info.getLetterCard());
            tvTime.setText(info.getCreateDate());
            tvReason.setText(info.getLetterCause());
            return this;
        }
    }
}
