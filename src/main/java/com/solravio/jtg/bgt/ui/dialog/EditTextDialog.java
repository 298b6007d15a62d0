/*
 * Dialog holding a single text field with cancel and ensure buttons, built on BaseDialog's layout
 * and bindViews hooks. show schedules the soft keyboard to open shortly after the dialog appears,
 * and every dismissal, including cancel, hides it again. The ensure action belongs to the caller,
 * who reads the text with getInputText.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

public class EditTextDialog extends BaseDialog {

    @SuppressWarnings("unused")
    private static final String tag = EditTextDialog.class.getSimpleName();

    private EditText editText;
    private TextView cancelView;
    private TextView ensureView;

    private final InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_text;
    }

    public EditTextDialog(@NonNull Context context) {
        super(context);
        // Fetched once from the context and kept for showSoftKeyboard.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void onCancelClick(View v) {
        KeyboardUtil.hideKeyboard(editText);
        dismiss();
    }

    private void showSoftKeyboard() {
        // Focus is requested first because the input method is shown for the focused view.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    protected void bindViews(View root) {
        editText = root.findViewById(R.id.et_reason);
        cancelView = root.findViewById(R.id.tv_cancel);
        ensureView = root.findViewById(R.id.tv_ensure);

        cancelView.setOnClickListener(this::onCancelClick);
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void setEnsureClickListener(View.OnClickListener listener) {
        ensureView.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, so it is not left open over the screen
        // underneath.
        KeyboardUtil.hideKeyboard(editText);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The 300 ms delay gives the dialog window time to appear before the keyboard is
        // requested.
        editText.postDelayed(this::showSoftKeyboard, 300);
    }


    /** Same as setEnsureClickListener. */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setEnsureClickListener(listener);
    }
}
