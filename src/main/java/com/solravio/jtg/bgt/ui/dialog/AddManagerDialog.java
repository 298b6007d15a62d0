/*
 * Collects an age, a post and a phone number for a new project manager in a dialog whose layout
 * and width come from the BaseDialog hooks overridden here. bindViews wires the cancel, confirm
 * and company-name views to handlers that forward to an AddManagerListener, so the dialog itself
 * neither submits data nor picks a company. Confirm validates all three fields before calling
 * onSubmit, and neither confirm nor cancel dismisses the dialog. Showing makes the window
 * focusable for the input method and raises the keyboard on the age field, and dismissing hides it
 * again.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.KeyboardUtil;
import com.solravio.jtg.bgt.utils.ScreenUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

/**
 * @ClassName AddManagerDialog
 * @Description 新增入职项目经理
 */
public class AddManagerDialog extends BaseDialog {

    private EditText ageInput;
    private EditText postInput;
    private EditText phoneInput;
    private TextView companyView;

    /**
     * Optional; every callback checks it for null, so with no listener the buttons do nothing.
     */
    private AddManagerListener listener;

    public AddManagerDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        // Only empty text is rejected, so a field holding just spaces passes. The emptiness check
        // runs before the phone format check, so a blank phone gets the "fill in everything" toast
        // rather than the format one.
        if (TextUtils.isEmpty(ageInput.getText().toString()) ||
                TextUtils.isEmpty(postInput.getText().toString()) ||
                TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show("请填写完整内容");
            return;
        }
        if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (listener != null) {
            listener.onSubmit(ageInput.getText().toString(), postInput.getText().toString(), phoneInput.getText().toString());
        }
    }

    private void showAgeKeyboard() {
        KeyboardUtil.showKeyboard(ageInput);
    }

    @Override
    protected int getDialogWidth() {
        // A 1080-pixel-wide screen gives 972, cast down to an int.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
    }

    @Override
    protected void bindViews(View view) {
        ageInput = view.findViewById(R.id.age);
        postInput = view.findViewById(R.id.post);
        phoneInput = view.findViewById(R.id.phone);
        companyView = view.findViewById(R.id.company_name);
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        companyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before handing control to the listener, which may show its
                // own picker.
                KeyboardUtil.hideKeyboard(ageInput);
                if (listener != null) {
                    listener.onCompanyClick();
                }
            }
        });
    }

    public TextView getCompanyView() {
        return companyView;
    }

    public void setListener(AddManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the dialog's window is still attached, before super.dismiss
        // tears it down.
        KeyboardUtil.hideKeyboard(ageInput);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Clearing both flags lets the window take focus and work with the soft keyboard,
            // which the delayed showAgeKeyboard call needs.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // The 300 ms delay gives the window time to appear before the keyboard is requested;
        // ageInput must already be bound by bindViews.
        ageInput.postDelayed(() -> AddManagerDialog.this.showAgeKeyboard(), 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_manager_layout;
    }

    public interface AddManagerListener {

        /**
         * 提交
         *
         * @param age   年龄
         * @param post  岗位
         * @param phone 电话
         */
        void onSubmit(String age, String post, String phone);

        /**
         * 单位名称
         */
        void onCompanyClick();

        /**
         * 取消
         */
        void cancel();
    }

}
