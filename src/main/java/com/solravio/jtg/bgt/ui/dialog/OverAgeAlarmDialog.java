/*
 * Extends BaseModifyDialog by inflating a form into the base dialog's container: two editable
 * maximum values, plus a nonage value picked from a popup list. The confirm button hands all three
 * trimmed strings to OnOverAgeConfirmListener without parsing or checking them, so converting them
 * is left to the listener. The setters prefill the fields, and the cancel button dismisses the
 * dialog.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.popup.ListPopup;

import cn.calririo.BaseDialog;

import java.util.Arrays;

public class OverAgeAlarmDialog {

    public static class OverAgeAlarmBuilder extends BaseModifyDialog {
        private OnOverAgeConfirmListener confirmListener;
        private EditText maleMaxView;
        private EditText femaleMaxView;
        private TextView nonageView;


        public OverAgeAlarmBuilder(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_over_age_alarm_layout, null, false);
            // Inflated with a null root and attached by hand to containerView; the base class
            // supplies that container along with the title, cancel and confirm views set next.
            containerView.addView(view);
            this.maleMaxView = view.findViewById(R.id.male_max);
            this.femaleMaxView = view.findViewById(R.id.female_max);
            this.nonageView = view.findViewById(R.id.nonage_value);
            this.titleView.setText("修改阀值");
            this.cancelView.setText("取消");
            this.confirmView.setText("确定");

            this.cancelView.setOnClickListener(this::onCancelClicked);
            // Tapping the nonage value opens a ListPopup anchored below it, filled from the
            // nonage_item string array.
            setOnClickListener(R.id.nonage_value, new BaseDialog.OnDialogClickListener() {

                private void onNonageSelected(String[] data, ListPopup.ListPopupBuilder popup, int pos) {
                    // Shows the chosen entry's text; pos indexes the same array that filled the
                    // popup.
                    nonageView.setText(data[pos]);
                }

                @Override
                public void onClick(BaseDialog dialog, View view) {
                    // The array is reloaded on each tap, and the selection lambda captures this
                    // same array, so the index always matches the entries shown.
                    String[] items = getResources().getStringArray(R.array.nonage_item);
                    new ListPopup.ListPopupBuilder(getContext())
                            .setList(Arrays.asList(items))
                            .setListener((popupWindow, pos) -> {
                                onNonageSelected(items, popupWindow, pos);
                            })
                            .showAsDropDown(view);
                }
            });

            this.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmListener != null) {
                        // Values are trimmed but may be empty; for example, a male value of " 60 "
                        // arrives as "60". The dialog is not dismissed here.
                        confirmListener.onConfirm(OverAgeAlarmBuilder.this, maleMaxView.getText().toString().trim(),
                                femaleMaxView.getText().toString().trim(), nonageView.getText().toString().trim());
                    }
                }
            });
        }


        private void onCancelClicked(View view) {
            dismiss();
        }

        public OverAgeAlarmBuilder setFemaleMaxText(String text) {
            this.femaleMaxView.setText(text);
            return this;
        }

        public OverAgeAlarmBuilder setMaleMaxText(String text) {
            this.maleMaxView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                // Moves the cursor to the end of the prefilled text, so "60" places it at index 2;
                // the check skips null or empty text, where calling length on null would throw.
                this.maleMaxView.setSelection(text.length());
            }
            return this;
        }

        public OverAgeAlarmBuilder setNonageText(String text) {
            this.nonageView.setText(text);
            return this;
        }

        public OverAgeAlarmBuilder setOnConfirmListener(OnOverAgeConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public interface OnOverAgeConfirmListener {
            void onConfirm(OverAgeAlarmBuilder dialog, String male, String female, String nonage);
        }
    }


}
