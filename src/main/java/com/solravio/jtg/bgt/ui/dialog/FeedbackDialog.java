/*
 * Shows a centered feedback dialog with three radio options and a text field, remembering which
 * option is chosen. The options are kept mutually exclusive by hand: checking one unchecks the
 * other two. Option 1 hides and clears the text field, and options 2 and 3 show it with their own
 * hint. The submit area only closes the dialog; the choice and the text field stay readable from
 * the builder.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.hjq.shape.view.ShapeRadioButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import cn.calririo.BaseDialog;
import style.DialogStyle;

public class FeedbackDialog {

    public static final class Builder extends BaseDialog.BaseBuilder<Builder> {

        private ShapeRadioButton option1Button;
        private ShapeRadioButton option2Button;
        private ShapeRadioButton option3Button;
        private EditText inputView;
        /**
         * Always 1, 2 or 3, matching the last option checked; 1 is the starting choice.
         */
        private int selectedOption = 1;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ai_report_feedback_layout);
            setAnimStyle(DialogStyle.ROUNDED);
            setGravity(Gravity.CENTER);
            setBackgroundDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            inputView = findViewById(R.id.input);
            option1Button = findViewById(R.id.radio1);
            option2Button = findViewById(R.id.radio2);
            option3Button = findViewById(R.id.radio3);

            // Listeners are registered before option 1 is checked below, so that call runs
            // onOption1Checked and sets up the hidden, empty text field.
            option1Button.setOnCheckedChangeListener((buttonView, isChecked) -> onOption1Checked(buttonView, isChecked));
            option2Button.setOnCheckedChangeListener((buttonView, isChecked) -> onOption2Checked(buttonView, isChecked));
            option3Button.setOnCheckedChangeListener((buttonView, isChecked) -> onOption3Checked(buttonView, isChecked));
            option1Button.setChecked(true);

            findViewById(R.id.l_action).setOnClickListener(v -> onSubmit(v));
        }

        private void onSubmit(View view) {
            dismiss();
        }

        private void onOption1Checked(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the other buttons fires their listeners with false; returning here stops
            // those calls from undoing the new choice.
            if (!isChecked) {
                return;
            }
            option2Button.setChecked(false);
            option3Button.setChecked(false);
            inputView.setVisibility(View.GONE);
            inputView.setText(null);
            selectedOption = 1;
        }

        private void onOption2Checked(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            option1Button.setChecked(false);
            option3Button.setChecked(false);
            inputView.setVisibility(View.VISIBLE);
            // The text field is emptied on every switch, so text typed for one option never
            // carries over to another.
            inputView.setText(null);
            setInputHint("请输入不满意原因");
            selectedOption = 2;
        }

        private void onOption3Checked(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            option1Button.setChecked(false);
            option2Button.setChecked(false);
            inputView.setVisibility(View.VISIBLE);
            inputView.setText(null);
            setInputHint("请输入缺失内容，如XX监测项");
            selectedOption = 3;
        }

        private void setInputHint(String text) {
            inputView.setHint(text);
        }

        /**
         * Exposes the field itself so a caller can read its text after submit.
         */
        public EditText getInputView() {
            return inputView;
        }

        public int getSelectedOption() {
            return selectedOption;
        }
    }
}
