/*
 * Applies PIN entry events to a PinPadEditText: mask updates redraw the text as asterisks, a
 * finished block is stored on the field, and cancel or failure clear the text. The last three
 * events also reset the field's inputting flag.
 */
package com.dralero.dev.pinpad;

import android.widget.Toast;

class PinEditTextUpdater implements PinInputCallback {
    final PinPadEditText editText;

    PinEditTextUpdater(PinPadEditText pinPadEditText) {
        this.editText = pinPadEditText;
    }

    @Override
    public void updateMask(int length) {
        StringBuilder sb = new StringBuilder();
        // Appends one asterisk per digit entered, so a length of 4 gives "****" and a length of
        // zero or below gives empty text.
        while (length > 0) {
            sb.append("*");
            length--;
        }
        this.editText.setText(sb.toString());
    }

    @Override
    public void onPinBlock(byte[] pinBlock) {
        this.editText.pinBlock = pinBlock;
        this.editText.inputting = false;
    }

    @Override
    public void onCancel() {
        this.editText.setText("");
        this.editText.inputting = false;
    }

    @Override
    public void onFailed(int code, String message) {
        // Shows a short toast before clearing the field, using the edit text's stored context.
        Toast.makeText(this.editText.context, "pin输入失败", Toast.LENGTH_SHORT).show();
        this.editText.setText("");
        this.editText.inputting = false;
    }
}
