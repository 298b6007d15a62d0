/*
 * Dialog for changing a phone number. It shows the old number, either a preset new number or an
 * input for one, a verification-code field and a send-code countdown view. BaseDialog gets the
 * layout id and width from the overridden hooks, and bindViews receives a root view, caches the
 * child views and wires the buttons. Send-code and confirm taps go to a ChangePhoneNumListener,
 * and the caller drives the countdown view's look through the exposed setters.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.ScreenUtils;

public class ChangePhoneNumDialog extends BaseDialog {

    @SuppressWarnings("unused")
    private static final String tag = ChangePhoneNumDialog.class.getSimpleName();

    private TextView oldPhoneView;
    private TextView newPhoneView;
    private EditText newPhoneInput;
    private EditText codeInput;
    private CountdownView sendCodeView;

    private ChangePhoneNumListener listener;
    private Context context;

    public ChangePhoneNumDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getDialogWidth() {
        // Example: a 1080 px screen width gives (int) 972.0, so the dialog is 972 px wide.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
    }

    @Override
    protected void bindViews(View root) {
        oldPhoneView = root.findViewById(R.id.tv_old_phone_num);
        newPhoneView = root.findViewById(R.id.tv_new_phone_num);
        newPhoneInput = root.findViewById(R.id.et_new_phone_num);
        codeInput = root.findViewById(R.id.et_verification_code);
        sendCodeView = root.findViewById(R.id.send_code);

        sendCodeView.setOnClickListener(this::onSendCodeClick);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.tv_determine).setOnClickListener(this::onConfirmClick);
    }

    /**
     * When the fixed new-number label is empty the typed number is sent; otherwise the label's
     * number is sent, so a preset number takes priority over the input.
     */
    private void onSendCodeClick(View v) {
        if (listener != null) {
            if (newPhoneView.getText().toString().isEmpty()) {
                listener.onSendCode(newPhoneInput.getText().toString());
            } else {
                listener.onSendCode(newPhoneView.getText().toString());
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Unlike send-code, confirm always reports the typed number even when the label holds one, and
     * the dialog stays open afterwards.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(newPhoneInput.getText().toString(), codeInput.getText().toString());
        }
    }

    public CountdownView getSendCodeView() {
        return sendCodeView;
    }

    public void setListener(ChangePhoneNumListener listener) {
        this.listener = listener;
    }

    /**
     * Like the other view setters, this writes to a view cached in bindViews, so it has to run
     * after bindViews, while that field is still null before then.
     */
    public void setNewPhoneText(String text) {
        newPhoneView.setText(text);
    }

    public void setOldPhoneText(String text) {
        oldPhoneView.setText(text);
    }

    public void setSendCodeBackground(int id) {
        sendCodeView.setBackgroundResource(id);
    }

    public void setSendCodeClickable(boolean clickable) {
        sendCodeView.setClickable(clickable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_phone_num;
    }

    public interface ChangePhoneNumListener {

        void onSendCode(String newPhone);

        void onConfirm(String newPhone, String code);
    }
}
