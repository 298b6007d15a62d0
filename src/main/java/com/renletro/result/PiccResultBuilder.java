package com.renletro.result;

import android.content.Intent;

/**
 * Result of a detected contactless (PICC) card.
 */
public class PiccResultBuilder extends ResultBuilder {

    public PiccResultBuilder(Intent intent) {
        super(intent);
    }
}
