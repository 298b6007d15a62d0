package com.dralero.dev.pinpad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Field that shows a PIN being typed on the PIN pad as asterisks and keeps the resulting PIN
 * block.
 */
public class PinPadEditText extends EditText {
    final Context context;
    volatile byte[] pinBlock;
    volatile boolean inputting;

    public PinPadEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Starts PIN entry on the PIN pad; the field follows it until a PIN block, a cancel or a
     * failure arrives.
     */
    public void startInput(GetPinCmd cmd) {
        inputting = true;
        pinBlock = null;
        PinPadManager.getInstance(context).getPin(cmd, new PinEditTextUpdater(this));
    }

}
