package com.renletro.result;

import android.content.Intent;

/**
 * Fills the Intent that a card result is reported in.
 */
public class ResultBuilder {

    protected final Intent intent;

    public ResultBuilder(Intent intent) {
        this.intent = intent;
    }

    public void setState(int state) {
        intent.putExtra("state", state);
    }

    public Intent build() {
        return intent;
    }
}
