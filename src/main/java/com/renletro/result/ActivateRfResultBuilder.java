package com.renletro.result;

import android.content.Intent;

/**
 * Result of a contactless card activated directly, without the EMV flow.
 */
public class ActivateRfResultBuilder extends ResultBuilder {

    public ActivateRfResultBuilder(Intent intent) {
        super(intent);
        intent.putExtra("state", "activate_rf_card");
        intent.putExtra("code", 0);
    }
}
